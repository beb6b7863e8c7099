/*
 * Dagger factory that builds a new RsaKeyStoreProvider on every get(), resolving the Context and
 * SharedPreferences from their providers at that call, so the wrapped key goes to whatever
 * preferences that binding supplies.
 */
package app.crypto.keystore;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RsaKeyStoreProviderFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        return new RsaKeyStoreProvider(this.contextProvider.get(), this.preferencesProvider.get());
    }


    public RsaKeyStoreProviderFactory(
      final Provider<Context> contextProvider,
      final Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
