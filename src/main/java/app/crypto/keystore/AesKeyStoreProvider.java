/*
 * Returns the app's AES key held in the Android keystore under a fixed alias, generating it on
 * first use. The key is created inside the keystore, restricted to encrypt and decrypt with GCM
 * and no padding, so it works only with a matching cipher such as the GCM crypter. Every call
 * reloads the keystore and looks the alias up again; this object caches nothing.
 */
package app.crypto.keystore;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public final class AesKeyStoreProvider implements KeyStoreProvider {

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public Key getKey() throws
        IOException,
        InvalidAlgorithmParameterException,
        KeyStoreException,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableKeyException,
        CertificateException {

        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before any lookup; for the Android keystore the argument is
        // null because it has no stream or password.
        keyStore.load(null);
        if (keyStore.containsAlias("HERETrackerAlias")) {
            Intrinsics.checkExpressionValueIsNotNull(keyStore, "keyStore");
            final Key key = keyStore.getKey("HERETrackerAlias", null);
            Intrinsics.checkExpressionValueIsNotNull(key, "keyStore.getKey(ALIAS, null)");
            return key;
        } else {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The alias in the spec is where the generated key is stored, so the next call finds
            // it through containsAlias and skips generation.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
              "HERETrackerAlias",
                KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
              .build());
            final Key key = keyGenerator.generateKey();
            Intrinsics.checkExpressionValueIsNotNull(key, "keyGenerator.generateKey()");
            return key;
        }
    }


    public AesKeyStoreProvider() {
    }
}
