/*
 * Dagger factory for the Crypter binding: each get() asks the module for a new version-switching
 * crypter built from one CbcCrypter and one GcmCrypter.
 */
package app.core.di;

import app.crypto.crypter.CbcCrypter;
import app.crypto.crypter.Crypter;
import app.crypto.crypter.GcmCrypter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrypterProvider implements Factory {

    public final CryptoModule module;

    public final Provider<CbcCrypter> cbcProvider;

    public final Provider<GcmCrypter> gcmProvider;

    public CrypterProvider(
      final CryptoModule module,
      final Provider<CbcCrypter> cbcProvider,
      final Provider<GcmCrypter> gcmProvider) {
        this.module = module;
        this.cbcProvider = cbcProvider;
        this.gcmProvider = gcmProvider;
    }

    @Override
    public Object get() {
        // Both concrete crypters are resolved on every call, even though the returned object uses
        // only one of them per call, picked by the running SDK level.
        final Crypter crypter = this.module.provideCrypter(this.cbcProvider.get(), this.gcmProvider.get());
        Preconditions.checkNotNull(crypter, "Cannot return null from a non-@Nullable @Provides method");
        return crypter;
    }
}
