/*
 * Dagger factory for SharedPreferences: each get() resolves the current Context, asks the module
 * to open its private preferences file, and fails with a NullPointerException instead of handing a
 * null result to dependents.
 */
package app.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory {

    public final CryptoModule module;

    public final Provider<Context> contextProvider;

    public PreferencesProvider(
      final CryptoModule module,
      final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final SharedPreferences preferences = this.module.providePreferences(this.contextProvider.get());
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
