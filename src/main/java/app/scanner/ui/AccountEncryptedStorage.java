/*
 * Bundles the JSON serializer, the cipher and the preferences file that account code uses together
 * to persist encrypted values, as public final fields.
 */
package app.scanner.ui;

import app.crypto.crypter.Crypter;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class AccountEncryptedStorage {
    public final Gson gson;
    public final Crypter crypter;
    public final SharedPreferences preferences;

    public AccountEncryptedStorage(Gson gson, Crypter crypter, SharedPreferences preferences) {
        this.gson = gson;
        this.crypter = crypter;
        this.preferences = preferences;
    }
}
