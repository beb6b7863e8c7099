/*
 * Holds Base64 ciphertext together with the IV it was made under; the constructor copies the
 * incoming IV array and getVector returns a new copy on each call, so the caller's array and the
 * stored one never alias.
 */
package app.crypto.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class EncryptedData {

    public final String data;

    public final byte[] vector; // Initialization vector


    public EncryptedData(final String data, final byte[] vector) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(vector, "vector");
        this.data = data;
        this.vector = Arrays.copyOf(vector, vector.length);
    }


    public final byte[] getVector() {
        return Arrays.copyOf(this.vector, this.vector.length);
    }
}
