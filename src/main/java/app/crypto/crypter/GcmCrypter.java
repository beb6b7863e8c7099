/*
 * Encrypts and decrypts bytes with AES in GCM mode with no padding, under the key the injected
 * KeyStoreProvider returns on each call. encrypt returns Base64 text holding the ciphertext
 * followed by the authentication tag, plus the IV the cipher chose. decrypt rebuilds the
 * parameters from that IV with a 128-bit tag. Every exception raised inside is rethrown unchanged
 * through sneakyThrow.
 */
package app.crypto.crypter;

import android.util.Base64;

import app.crypto.core.EncryptedData;
import app.crypto.keystore.KeyStoreProvider;

import kotlin.jvm.internal.Intrinsics;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class GcmCrypter implements Crypter {

    public final KeyStoreProvider keyStoreProvider;

    @Override
    public EncryptedData encrypt(final byte[] input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        try {
            final Key key = this.keyStoreProvider.getKey();
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied, so the cipher picks a fresh random one; GCM must never reuse an
            // IV with the same key, and keystore keys made with default settings refuse
            // caller-chosen IVs for encryption.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] encodedBytes = cipher.doFinal(input);
            String encodedValue = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            Intrinsics.checkExpressionValueIsNotNull(encodedValue, "Base64.encodeToString(en\u2026dedBytes, Base64.DEFAULT)");
            Intrinsics.checkExpressionValueIsNotNull(cipher, "cipher");
            byte[] vector = cipher.getIV();
            Intrinsics.checkExpressionValueIsNotNull(vector, "cipher.iv");
            return new EncryptedData(encodedValue, vector);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] decrypt(final EncryptedData encryptedInfo) {
        Intrinsics.checkParameterIsNotNull(encryptedInfo, "encryptedInfo");
        try {
            final Key key = this.keyStoreProvider.getKey();
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits, matching the default on encrypt, so the tag is the
            // last 16 bytes of the decoded text; any change to text, IV or key makes doFinal fail
            // tag verification and throw instead of returning data.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, encryptedInfo.getVector()));
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedInfo.data, Base64.DEFAULT));
            Intrinsics.checkExpressionValueIsNotNull(decryptedBytes, "cipher.doFinal(Base64.de\u2026fo.data, Base64.DEFAULT))");
            return decryptedBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public GcmCrypter(final KeyStoreProvider keyStoreProvider) {
        Intrinsics.checkParameterIsNotNull(keyStoreProvider, "keyStoreProvider");
        this.keyStoreProvider = keyStoreProvider;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
