/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS5 padding, under the key the injected
 * KeyStoreProvider returns, fetched again on each call. encrypt returns the Base64 ciphertext with
 * the IV the cipher generated; decrypt needs that same IV and the same key to restore the input.
 * Every exception raised inside, checked or not, is rethrown as is through sneakyThrow.
 */
package app.crypto.crypter;

import android.util.Base64;

import app.crypto.core.EncryptedData;
import app.crypto.keystore.KeyStoreProvider;

import kotlin.jvm.internal.Intrinsics;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public final class CbcCrypter implements Crypter {

    public final KeyStoreProvider keyStoreProvider;

    @Override
    public EncryptedData encrypt(final byte[] input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        try {
            final Key key = this.keyStoreProvider.getKey();
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // No IV is passed, so the cipher creates a random one; it has to be read back with
            // getIV after init and kept with the text, or the output cannot be decrypted.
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
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptedInfo.getVector()));
            // Base64.DEFAULT output contains line breaks, which decode accepts; a wrong key or
            // altered last block usually fails in doFinal with a padding error, while a wrong IV
            // only garbles the first 16 bytes of the result.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedInfo.data, Base64.DEFAULT));
            Intrinsics.checkExpressionValueIsNotNull(decryptedBytes, "cipher.doFinal(Base64.de\u2026fo.data, Base64.DEFAULT))");
            return decryptedBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public CbcCrypter(final KeyStoreProvider keyStoreProvider) {
        Intrinsics.checkParameterIsNotNull(keyStoreProvider, "keyStoreProvider");
        this.keyStoreProvider = keyStoreProvider;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
