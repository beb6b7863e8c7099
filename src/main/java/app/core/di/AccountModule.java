package app.core.di;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;
import app.scanner.ui.TrackingTokenHandler;
import app.crypto.crypter.Crypter;

import android.content.Context;
import android.content.SharedPreferences;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;

import com.google.gson.Gson;

public class AccountModule {
    /**
     * Account data lives in its own private preferences file, kept apart from the default
     * preferences CoreModule provides.
     */
    public final SharedPreferences provideAccountPreferences(final Context context) {
        if (context == null) {
            e.o.c.h.a("context");
            throw null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "ACCOUNT_PREFS",
                Context.MODE_PRIVATE);
        e.o.c.h.a(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * Every argument is required; a null one stops construction before storage is built.
     */
    public final AccountEncryptedStorage createAccountEncryptedStorage(
            final Gson gson,
            final Crypter crypter,
            final SharedPreferences preferences) {
        if (gson == null) {
            e.o.c.h.a("gson");
            throw null;
        }
        if (crypter == null) {
            e.o.c.h.a("crypter");
            throw null;
        }
        if (preferences == null) {
            e.o.c.h.a("preferences");
            throw null;
        }
        return new AccountEncryptedStorage(gson, crypter, preferences);
    }

    public final AccountStorage provideAccountStorage(
            final AccountEncryptedStorage accountEncryptedStorage) {
        if (accountEncryptedStorage == null) {
            e.o.c.h.a("accountEncryptedStorage");
            throw null;
        }
        // AccountStorage wraps the encrypted storage passed in.
        return new AccountStorage(accountEncryptedStorage);
    }

    public final ClientTokenHandler provideClientTokenHandler(
            final AccountStorage accountManager) {
        if (accountManager == null) {
            e.o.c.h.a("accountManager");
            throw null;
        }
        // The token handler is built over account storage, so the scanner client's tokens depend
        // on the account data.
        return new TrackingTokenHandler(accountManager);
    }
}
