package app.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.scanner.ui.AccountStorage;
import app.scanner.ui.ViewModelFactory;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import com.google.gson.Gson;

/**
 * Keeps all platform shared objects: gson, context, etc
 */
public class CoreModule {
    /**
     * A new instance is made on every call; sharing one depends on how the provider is scoped.
     */
    public final Gson provideGson() {
        return new Gson();
    }

    public final Context provideContext (final Application application){
        if (application == null) {
            e.o.c.h.a("application");
            throw null;
        }
        // The application context is returned, not the Application, so holders of it do not keep
        // an activity alive.
        Context applicationContext = application.getApplicationContext();
        e.o.c.h.a(applicationContext, "application.applicationContext");
        return applicationContext;
    }

    public final SharedPreferences provideDefaultPreferences (final Context context) {
        if (context == null) {
            e.o.c.h.a("context");
            throw null;
        }
        // These are the default preferences, a different file from ACCOUNT_PREFS.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        e.o.c.h.a(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        return defaultSharedPreferences;
    }

    /**
     * Despite its name, this method returns a ViewModelFactory built from storage, client and
     * preferences.
     */
    public final ViewModelFactory provideTrackerManager(
            final AccountStorage accountStorage,
            final ScannerClient scannerClient,
            final SharedPreferences preferences) {
        if (accountStorage == null) {
            e.o.c.h.a("accountStorage");
            throw null;
        }
        if (scannerClient == null) {
            e.o.c.h.a("scannerClient");
            throw null;
        }
        if (preferences == null) {
            e.o.c.h.a("preferences");
            throw null;
        }
        return new ViewModelFactory(
                accountStorage,
                scannerClient,
                preferences);
    }
}
