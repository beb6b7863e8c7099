/*
 * Serves the tracking SDK's token callbacks from AccountStorage. It decrypts stored credentials on
 * request and saves refreshed ones. When a refresh fails, it wipes the stored credentials and
 * signals that the session has expired.
 */
package app.scanner.ui;

import app.crypto.core.EncryptedData;

import android.util.Base64;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

public final class TrackingTokenHandler implements ClientTokenHandler {
    public final AccountStorage accountStorage;

    public TrackingTokenHandler(AccountStorage accountStorage) {
        this.accountStorage = accountStorage;
    }

    @Override
    public TokenCredentials getTokenCredentials() {
        AccountEncryptedStorage storage = accountStorage.storage;
        TokenCredentials credentials = null;
        // Reads the key pair written by saveCredentials; a missing data entry or vector entry
        // yields null credentials.
        String data = storage.preferences.getString("KEY_TOKEN_CREDENTIALS", null);
        if (data != null) {
            String vector = storage.preferences.getString("KEY_TOKEN_CREDENTIALS_VECTOR", null);
            if (vector != null) {
                byte[] decrypted = storage.crypter.decrypt(new EncryptedData(data, Base64.decode(vector, Base64.DEFAULT)));
                credentials = storage.gson.fromJson(new String(decrypted, Encodings.CHARSET), TokenCredentials.class);
            }
        }
        return credentials;
    }

    @Override
    public void onTokenRefreshFailed() {
        // Credentials are cleared before the flag is posted, so an observer reacting to expiry
        // finds no stale token in storage.
        accountStorage.clearCredentials();
        accountStorage.sessionExpired.postValue(true);
    }

    @Override
    public void onTokenRefreshed(TokenCredentials tokenCredentials) {
        accountStorage.saveCredentials(tokenCredentials);
    }
}
