/*
 * Builds the account chain. A private SharedPreferences file named ACCOUNT_PREFS feeds an
 * AccountEncryptedStorage, which also takes a Gson and a Crypter. That storage is wrapped in an
 * AccountStorage, which backs a TrackingTokenHandler returned as a ClientTokenHandler. The
 * provider classes pass each method's output on as the next one's input, and every method rejects
 * null arguments.
 */
package app.core.di;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;
import app.scanner.ui.TrackingTokenHandler;
import app.crypto.crypter.Crypter;

import android.content.Context;
import android.content.SharedPreferences;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public class AccountModule {
    public final SharedPreferences provideAccountPreferences(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With MODE_PRIVATE the file is private to this app, and opening the same name gives the
        // same preferences file each time.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "ACCOUNT_PREFS",
                Context.MODE_PRIVATE);
        // The message text is cut short with an ellipsis; it only labels the failure.
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final AccountEncryptedStorage createAccountEncryptedStorage(
            final Gson gson,
            final Crypter crypter,
            final SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(crypter, "crypter");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new AccountEncryptedStorage(gson, crypter, preferences);
    }

    public final AccountStorage provideAccountStorage(
            final AccountEncryptedStorage accountEncryptedStorage) {
        Intrinsics.checkNotNullParameter(accountEncryptedStorage, "accountEncryptedStorage");
        // A new AccountStorage is made on each call; whether one instance is shared depends on the
        // caller.
        return new AccountStorage(accountEncryptedStorage);
    }

    public final ClientTokenHandler provideClientTokenHandler(
            final AccountStorage accountStorage) {
        // The null check is labelled "accountManager", so a null argument is reported under that
        // name rather than accountStorage.
        Intrinsics.checkNotNullParameter(accountStorage, "accountManager");
        return new TrackingTokenHandler(accountStorage);
    }
}
