/*
 * Creates app-wide objects: a plain Gson, the application Context of the Application, the default
 * SharedPreferences for a Context, and a ViewModelFactory built from account storage, scanner
 * client and preferences. Through the provider classes, the context from provideContext can feed
 * provideDefaultPreferences. Every parameter is null-checked on entry.
 */
package app.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.scanner.ui.AccountStorage;
import app.scanner.ui.ViewModelFactory;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps all platform shared objects: gson, context, etc
 */
public class CoreModule {
    public final Gson provideGson() {
        // A new Gson with default settings is made on each call; no custom adapters are registered
        // here.
        return new Gson();
    }

    public final Context provideContext (final Application application){
        Intrinsics.checkNotNullParameter(application, "application");
        // Returns the context from getApplicationContext, which is tied to the process rather than
        // to any activity.
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "application.applicationContext");
        return applicationContext;
    }

    public final SharedPreferences provideDefaultPreferences (final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This default preferences file is a different file from the ACCOUNT_PREFS file that
        // AccountModule opens, so values stored in one do not appear in the other.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        return defaultSharedPreferences;
    }

    /**
     * Returns a ViewModelFactory built from storage, client and preferences.
     */
    public final ViewModelFactory provideViewModelFactory(
            final AccountStorage accountStorage,
            final ScannerClient scannerClient,
            final SharedPreferences preferences) {
        // A null argument throws, labelled with the name given here, before the ViewModelFactory
        // is built.
        Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
        Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new ViewModelFactory(
                accountStorage,
                scannerClient,
                preferences);
    }
}
