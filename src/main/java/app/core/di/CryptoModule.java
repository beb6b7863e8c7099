/*
 * Supplies the crypto objects: a private preferences file, and two SDK-switching facades, each
 * built from a pre-API-23 implementation and an API-23-and-later one. The methods keep no state,
 * so every call returns new facade objects. The separate provider classes call these methods and
 * add the non-null check on the result.
 */
package app.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.crypter.CbcCrypter;
import app.crypto.crypter.Crypter;
import app.crypto.crypter.GcmCrypter;
import app.crypto.crypter.VersionedCrypter;
import app.crypto.keystore.AesKeyStoreProvider;
import app.crypto.keystore.KeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProvider;
import app.crypto.keystore.VersionedKeyStoreProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoModule {

    public final SharedPreferences providePreferences(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE limits the file to this app, and the same name always opens the same file,
        // so values written there persist across calls and process restarts.
        final SharedPreferences preferences = context.getSharedPreferences("ENCRYPTION_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        return preferences;
    }

    public final Crypter provideCrypter(
      final CbcCrypter crypterBeforeM,
      final GcmCrypter crypterFromM) {
        Intrinsics.checkParameterIsNotNull(crypterBeforeM, "crypterBeforeM");
        Intrinsics.checkParameterIsNotNull(crypterFromM, "crypterFromM");
        return new VersionedCrypter(crypterBeforeM, crypterFromM);
    }

    public final KeyStoreProvider provideKeyStoreProvider(
      final RsaKeyStoreProvider keyStoreBeforeM,
      final AesKeyStoreProvider keyStoreFromM) {
        Intrinsics.checkParameterIsNotNull(keyStoreBeforeM, "keyStoreProviderBeforeM");
        Intrinsics.checkParameterIsNotNull(keyStoreFromM, "keyStoreProviderFromM");
        return new VersionedKeyStoreProvider(keyStoreBeforeM, keyStoreFromM);
    }
}
