package com.here.tracking.client.scanner.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import app.core.di.ScannerComponent;

import com.here.tracking.client.scanner.BackendTest;



import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.security.KeyStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tokens are stored encrypted with the crypter and key of the SDK level and read back after a restart. */
public class CryptoStorageTest extends BackendTest {

    private static SharedPreferences preferences(String name) {
        return ClientTest.app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Saves through the app's graph, checks the IV length, and reads back through a new graph. */
    private static void storeAndRestart(int ivLength) {
        // The token storage writes the IV next to the token into ACCOUNT_PREFS, so it is read back
        // from there.
        ClientTest.appGraph().accountStorageProvider.get().saveCredentials(new TokenCredentials("access", "refresh"));
        String vector = preferences("ACCOUNT_PREFS").getString("KEY_TOKEN_CREDENTIALS_VECTOR", null);
        // GCM takes a 12-byte IV and CBC a 16-byte one (the AES block), so the length shows which
        // crypter ran.
        assertEquals(ivLength, Base64.decode(vector, Base64.DEFAULT).length);

        // A new component has no cached key or tokens, so this read must go through the stored
        // preferences and the key store, as after a restart.
        ScannerComponent restarted = (ScannerComponent) ClientTest.app().createAppComponent();
        TokenCredentials read = restarted.clientTokenHandlerProvider.get().getTokenCredentials();
        assertEquals("access", read.accessToken);
        assertEquals("refresh", read.refreshToken);
    }

    private static KeyStore.Entry keyEntry() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore.getEntry("HERETrackerAlias", null);
    }

    @Test
    public void gcmWithTheKeyStoresAesKeyFromSdk23() throws Exception {
        storeAndRestart(12);
        assertTrue(keyEntry() instanceof KeyStore.SecretKeyEntry);
        // From SDK 23 the AES key stays inside the key store, so no wrapped copy may be written.
        assertFalse(preferences("ENCRYPTION_PREFS").contains("aes_encrypted_key"));
    }

    @Test
    public void cbcWithAnRsaWrappedKeyBelowSdk23() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // The forced level is put back in finally so the other tests keep the real SDK level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            storeAndRestart(16);
            assertTrue(keyEntry() instanceof KeyStore.PrivateKeyEntry);
            assertTrue(preferences("ENCRYPTION_PREFS").contains("aes_encrypted_key"));
            // The wrapped key lost, as when the process dies before it is written: a new pair and key.
            preferences("ENCRYPTION_PREFS").edit().remove("aes_encrypted_key").commit();
            // With the wrapped key gone, saving and reading must still work with a freshly made
            // pair and key.
            storeAndRestart(16);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
