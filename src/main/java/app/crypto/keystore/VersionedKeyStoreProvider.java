/*
 * Chooses the key source by the running SDK level on each call: the RSA-wrapped AES-128 key below
 * API 23, where the keystore cannot create AES keys, and the keystore AES key from API 23 on. It
 * uses the same threshold as the version-switching crypter. That match matters because the API 23
 * key is limited to GCM with no padding, while the older key is a plain key spec that works with
 * CBC.
 */
package app.crypto.keystore;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public final class VersionedKeyStoreProvider implements KeyStoreProvider {

    public final RsaKeyStoreProvider legacyProvider;

    public final AesKeyStoreProvider modernProvider;

    @Override
    public Key getKey() throws
        IOException,
        InvalidAlgorithmParameterException,
        InvalidKeyException,
        KeyStoreException,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableEntryException,
        UnrecoverableKeyException,
        CertificateException ,
        NoSuchPaddingException {
        Key key;
        // RSA-wrapped key below API 23, keystore AES key from API 23 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            key = this.legacyProvider.getKey();
        } else {
            // AesKeyStoreProvider builds its spec with API 23 classes, so it must not run on older
            // levels; the check above keeps it from being reached there.
            key = this.modernProvider.getKey();
        }
        return key;
    }


    public VersionedKeyStoreProvider(
      final RsaKeyStoreProvider keyStoreProviderBeforeM,
      final AesKeyStoreProvider keyStoreProviderFromM) {
        Intrinsics.checkParameterIsNotNull(keyStoreProviderBeforeM, "keyStoreProviderBeforeM");
        Intrinsics.checkParameterIsNotNull(keyStoreProviderFromM, "keyStoreProviderFromM");
        this.legacyProvider = keyStoreProviderBeforeM;
        this.modernProvider = keyStoreProviderFromM;
    }
}
