package app.crypto.crypter;

import app.crypto.keystore.KeyStoreProvider;


import javax.inject.Provider;

/**
 * Builds a new CbcCrypter on every get.
 */
public final class CbcCrypterFactory implements c.c.b_2 {

    public final Provider<KeyStoreProvider> keyStoreProviderProvider;

    @Override
    public Object get() {
        return new CbcCrypter(this.keyStoreProviderProvider.get());
    }


    public CbcCrypterFactory(final Provider<KeyStoreProvider> keyStoreProviderProvider) {
        this.keyStoreProviderProvider = keyStoreProviderProvider;
    }
}
