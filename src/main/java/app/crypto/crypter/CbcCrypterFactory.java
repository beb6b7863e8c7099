/*
 * Dagger factory that builds a new CbcCrypter on every get(), resolving its KeyStoreProvider from
 * the injected provider at that moment rather than at construction.
 */
package app.crypto.crypter;

import app.crypto.keystore.KeyStoreProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CbcCrypterFactory implements Factory {

    public final Provider<KeyStoreProvider> keyStoreProviderProvider;

    @Override
    public Object get() {
        return new CbcCrypter(this.keyStoreProviderProvider.get());
    }


    public CbcCrypterFactory(final Provider<KeyStoreProvider> keyStoreProviderProvider) {
        this.keyStoreProviderProvider = keyStoreProviderProvider;
    }
}
