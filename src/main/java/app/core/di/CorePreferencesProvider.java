/*
 * Dagger factory that supplies the default SharedPreferences by passing the Context from its
 * provider to CoreModule.provideDefaultPreferences.
 */
package app.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePreferencesProvider implements Factory {
    public final CoreModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        SharedPreferences preferences = this.module.provideDefaultPreferences(context);
        // A null return throws a NullPointerException with this message.
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");

        return preferences;
    }

    public CorePreferencesProvider(CoreModule module,
                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
