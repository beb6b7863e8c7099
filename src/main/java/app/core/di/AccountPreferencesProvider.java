/*
 * Dagger factory that supplies the account SharedPreferences. Each get() takes a Context from its
 * provider and asks AccountModule for the ACCOUNT_PREFS file.
 */
package app.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountPreferencesProvider implements Factory {
    public final AccountModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        SharedPreferences preferences = this.module.provideAccountPreferences(context);
        // A null return throws a NullPointerException with this message.
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");

        return preferences;
    }

    public AccountPreferencesProvider(AccountModule module,
                                      Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
