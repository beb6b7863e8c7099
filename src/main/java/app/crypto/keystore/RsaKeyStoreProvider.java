/*
 * Provides an AES-128 key on devices below API 23 by keeping it wrapped with an RSA key pair that
 * lives in the Android keystore. When the pair or the stored wrapped key is missing, it creates a
 * new pair under a fixed alias, draws 16 random bytes, encrypts them with the public key and saves
 * the Base64 result in the preferences. Later calls decode that text and decrypt it with the
 * private key. Both paths end in unwrapKey, so the key returned is always the bytes the private
 * key recovers.
 */
package app.crypto.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public final class RsaKeyStoreProvider implements KeyStoreProvider {

    public final Context context;

    /**
     * Holds the Base64 wrapped key under one entry; if that entry is cleared, the next call makes
     * a new pair and a new AES key, and text encrypted under the old key can no longer be
     * decrypted.
     */
    public final SharedPreferences preferences;

    @Override
    public Key getKey() throws
        IOException,
        InvalidAlgorithmParameterException,
        InvalidKeyException,
        KeyStoreException,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableEntryException,
        CertificateException,
        NoSuchPaddingException {

        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // A pair whose wrapped key never reached the preferences is replaced by a new one.
        if (keyStore.containsAlias("HERETrackerAlias") && this.preferences.contains("aes_encrypted_key")) {
            Intrinsics.checkExpressionValueIsNotNull(keyStore, "keyStore");
            // contains was checked above, so getString returns the stored text, and DEFAULT
            // decoding accepts the line breaks that encodeToString added.
            final byte[] encryptedKeyBytes = Base64.decode(this.preferences.getString("aes_encrypted_key", null), Base64.DEFAULT);
            Intrinsics.checkExpressionValueIsNotNull(encryptedKeyBytes, "Base64.decode(encryptedKeyB64, Base64.DEFAULT)");
            final byte[] unwrappedKey = this.unwrapKey(keyStore, encryptedKeyBytes);
            return new SecretKeySpec(unwrappedKey, "AES");
        } else {
            Intrinsics.checkExpressionValueIsNotNull(keyStore, "keyStore");
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate the spec requires is dated from now until thirty years
            // ahead.
            end.add(Calendar.YEAR, 30);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this.context)
                .setAlias("HERETrackerAlias")
                .setSubject(new X500Principal("CN=HERETrackerAlias"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            // The returned pair is not used directly: the keystore keeps it under the alias, and
            // the code below reads it back through getEntry.
            generator.generateKeyPair();
            // A random AES key is wrapped with the RSA public key and kept in the preferences
            byte[] key = new byte[16];
            // SecureRandom fills all 16 bytes, giving an AES-128 key that fits easily within the
            // single block RSA with PKCS1 padding can encrypt.
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            byte[] encryption;
            final KeyStore.Entry entry = keyStore.getEntry("HERETrackerAlias", null);
            if (entry instanceof KeyStore.PrivateKeyEntry) {

                // RSA in ECB mode encrypts one block here, so the 16-byte key becomes a single
                // ciphertext the size of the RSA modulus.
                Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
                final Certificate certificate = ((KeyStore.PrivateKeyEntry) entry).getCertificate();
                Intrinsics.checkExpressionValueIsNotNull(certificate, "it.certificate");
                inputCipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(out, inputCipher);
                cipherOutputStream.write(key);
                // close runs doFinal and writes the encrypted block into the buffer; calling
                // toByteArray before it would return an empty array.
                cipherOutputStream.close();
                byte[] vals = out.toByteArray();
                Intrinsics.checkExpressionValueIsNotNull(vals, "outputStream.toByteArray()");
                encryption = vals;
            } else {
                encryption = EmptyBytes.getEmpty();
            }
            final byte[] encryptedKey = encryption;
            final String encryptedKeyB64 = Base64.encodeToString(encryptedKey, Base64.DEFAULT);

            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("aes_encrypted_key", encryptedKeyB64);
            // Written asynchronously; if a crash loses it, the next call makes a new pair and key.
            editor.apply();

            // The new key is recovered through the private key, not taken from the random bytes,
            // so this path returns a key the same way a later call will.
            final byte[] unwrappedKey1 = this.unwrapKey(keyStore, encryptedKey);
            return new SecretKeySpec(unwrappedKey1, "AES");
        }
    }


    /**
     * Decrypts the wrapped key with the private key under the alias, using the same transformation
     * and provider as the wrapping step, and returns the recovered bytes. If the alias holds no
     * private key entry, it returns the shared empty array instead.
     */
    public final byte[] unwrapKey(final KeyStore keyStore, final byte[] encryptedKey)
            throws IOException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableEntryException,
            NoSuchPaddingException {

        byte[] unwrappedKey = EmptyBytes.EMPTY;
        KeyStore.Entry entry;
        if ((entry = keyStore.getEntry("HERETrackerAlias", null)) instanceof KeyStore.PrivateKeyEntry) {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            cipher.init(Cipher.DECRYPT_MODE, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            final CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedKey), cipher);
            final ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // read yields each byte as 0 to 255, or -1 at the end; the cast restores the signed
            // value, so 200 becomes -56 with the same bit pattern.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }
            // The list is copied into an exact-length array; for a 16-byte key the loop runs 16
            // times.
            byte[] bytes = new byte[values.size()];
            int length = bytes.length;

            for (int i = 0; i < length; ++i) {
                Object value = values.get(i);
                Intrinsics.checkExpressionValueIsNotNull(value, "values[i]");
                bytes[i] = ((Number) value).byteValue();
            }

            unwrappedKey = bytes;
        }
        return unwrappedKey;
    }


    public RsaKeyStoreProvider(final Context context, final SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.context = context;
        this.preferences = preferences;
    }
}
