package com.here.tracking.client.scanner.ftu;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import app.scanner.ui.AccountStorage;

/**
 * Tells the first-run screen whether credentials are stored, once the intro has been seen.
 */
public final class FtuViewModel extends ViewModel {
    public static final String KEY_FTU_SEEN = "KEY_FTU_SEEN";

    public final AccountStorage accountStorage;
    public final SharedPreferences preferences;
    public final MutableLiveData<Boolean> isUserLoggedIn = new MutableLiveData<>();

    public FtuViewModel(AccountStorage accountStorage, SharedPreferences preferences) {
        this.accountStorage = accountStorage;
        this.preferences = preferences;
    }

    public final boolean isIntroSeen() {
        // False when the key was never written.
        return preferences.getBoolean(KEY_FTU_SEEN, false);
    }

    /**
     * Marks the intro as seen and publishes whether a token is stored.
     */
    public final void checkLogin() {
        // Written before publishing, so the intro counts as seen even if the route callback leaves
        // the screen.
        preferences.edit().putBoolean(KEY_FTU_SEEN, true).apply();
        // Only whether credentials are stored is checked, not their content.
        isUserLoggedIn.setValue(accountStorage.storage.preferences.getString("KEY_TOKEN_CREDENTIALS", null) != null);
    }
}
