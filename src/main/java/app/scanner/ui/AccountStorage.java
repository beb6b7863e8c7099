/*
 * Persists the tracking SDK's token credentials as encrypted JSON in shared preferences, reads
 * back an encrypted current project, and publishes a session-expired flag through LiveData. Saving
 * serializes with Gson, encrypts the UTF-8 bytes, and stores the cipher text under one key and its
 * Base64 vector under a paired key. Loading reverses those steps. The token handler reads the same
 * two-key layout, so the key names must stay in step across both classes.
 */
package app.scanner.ui;

import app.crypto.core.EncryptedData;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Base64;

import com.here.tracking.client.scanner.sdk.TokenCredentials;
import com.here.tracking.client.scanner.sdk.TrackingProject;

public final class AccountStorage {
    public final AccountEncryptedStorage storage;

    public AccountStorage(AccountEncryptedStorage storage) {
        this.storage = storage;
        // Created with no value, so observers receive nothing until a save or a failed refresh
        // posts one.
        sessionExpired = new MutableLiveData<>();
    }

    public final void observeSessionExpired(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        sessionExpired.observe(lifecycleOwner, observer);
    }

    public MutableLiveData<Boolean> sessionExpired;

    public final void clearCredentials() {
        storage.preferences
            .edit()
            .remove("KEY_TOKEN_CREDENTIALS")
            .remove("KEY_TOKEN_CREDENTIALS_VECTOR")
            .apply();
    }

    public final void saveCredentials(TokenCredentials tokenCredentials) {
        String credentials = storage.gson.toJson(tokenCredentials);
        EncryptedData encryptedData = storage.crypter.encrypt(credentials.getBytes(Encodings.CHARSET));
        String vector = Base64.encodeToString(encryptedData.getVector(), Base64.DEFAULT);
        storage.preferences
            .edit()
            .putString("KEY_TOKEN_CREDENTIALS", encryptedData.data)
            .putString("KEY_TOKEN_CREDENTIALS_VECTOR", vector)
            .apply();
        // postValue rather than setValue lets this run off the main thread, for example from an
        // SDK refresh callback.
        sessionExpired.postValue(false);
    }

    public final TrackingProject loadProject() {
        TrackingProject project = null;
        String data = storage.preferences.getString("KEY_CURRENT_PROJECT", null);
        // Returns null unless both the data entry and its vector entry are present.
        if (data != null) {
            String vector = storage.preferences.getString("KEY_CURRENT_PROJECT_VECTOR", null);
            if (vector != null) {
                byte[] decrypted = storage.crypter.decrypt(new EncryptedData(data, Base64.decode(vector, Base64.DEFAULT)));
                project = storage.gson.fromJson(new String(decrypted, Encodings.CHARSET), TrackingProject.class);
            }
        }
        return project;
    }
}
