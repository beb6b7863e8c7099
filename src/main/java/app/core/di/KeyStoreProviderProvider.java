/*
 * Dagger factory for the KeyStoreProvider binding: each get() takes one RSA-based and one
 * keystore-AES provider from its two providers and hands them to
 * CryptoModule.provideKeyStoreProvider. It returns the version-switching provider, or fails with a
 * NullPointerException if the module returned null.
 */
package app.core.di;

import app.crypto.keystore.AesKeyStoreProvider;
import app.crypto.keystore.KeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyStoreProviderProvider implements Factory {

    public final CryptoModule module;

    public final Provider<RsaKeyStoreProvider> legacyProvider;

    public final Provider<AesKeyStoreProvider> modernProvider;

    public KeyStoreProviderProvider(
      final CryptoModule module,
      final Provider<RsaKeyStoreProvider> legacyProvider,
      final Provider<AesKeyStoreProvider> modernProvider) {
        this.module = module;
        this.legacyProvider = legacyProvider;
        this.modernProvider = modernProvider;
    }

    @Override
    public Object get() {
        // Argument order matters: the first slot is the provider used below API 23, the second the
        // one used from API 23 on.
        final KeyStoreProvider keyStoreProvider =
          this.module.provideKeyStoreProvider(this.legacyProvider.get(), this.modernProvider.get());
        Preconditions.checkNotNull(keyStoreProvider, "Cannot return null from a non-@Nullable @Provides method");
        return keyStoreProvider;
    }
}
