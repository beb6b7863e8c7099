/*
 * Dagger factory for the keystore AES provider; the single shared INSTANCE, made in the static
 * initializer, returns a new stateless provider on each get().
 */
package app.crypto.keystore;

import dagger.internal.Factory;

public final class AesKeyStoreProviderFactory implements Factory {

    public static final AesKeyStoreProviderFactory INSTANCE;

    @Override
    public Object get() {
        return new AesKeyStoreProvider();
    }


    public AesKeyStoreProviderFactory() {
    }

    static {
        AesKeyStoreProviderFactory factory = new AesKeyStoreProviderFactory();
        INSTANCE = factory;
    }
}
