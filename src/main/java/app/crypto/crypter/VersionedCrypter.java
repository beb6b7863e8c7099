/*
 * Routes each encrypt and decrypt to the CBC crypter below API 23 and to the GCM crypter from API
 * 23 on, reading the running SDK level on every call. The level is fixed for the running process,
 * so both directions pick the same crypter.
 */
package app.crypto.crypter;

import android.os.Build;

import app.crypto.core.EncryptedData;

import kotlin.jvm.internal.Intrinsics;

public final class VersionedCrypter implements Crypter {

    public final CbcCrypter cbcCrypter;

    public final GcmCrypter gcmCrypter;

    @Override
    public EncryptedData encrypt(final byte[] input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        EncryptedData result;
        // CBC below API 23, GCM from API 23 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = this.cbcCrypter.encrypt(input);
        } else {
            result = this.gcmCrypter.encrypt(input);
        }
        return result;
    }

    @Override
    public byte[] decrypt(final EncryptedData encryptedInfo) {
        Intrinsics.checkParameterIsNotNull(encryptedInfo, "encryptedInfo");
        byte[] result;
        // This must match the test in encrypt: EncryptedData carries no marker of which mode
        // produced it, so this branch alone decides how the IV and the text are interpreted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = this.cbcCrypter.decrypt(encryptedInfo);
        } else {
            result = this.gcmCrypter.decrypt(encryptedInfo);
        }
        return result;
    }


    public VersionedCrypter(final CbcCrypter encrypterBeforeM, final GcmCrypter encrypterFromM) {
        Intrinsics.checkParameterIsNotNull(encrypterBeforeM, "encrypterBeforeM");
        Intrinsics.checkParameterIsNotNull(encrypterFromM, "encrypterFromM");
        this.cbcCrypter = encrypterBeforeM;
        this.gcmCrypter = encrypterFromM;
    }
}
