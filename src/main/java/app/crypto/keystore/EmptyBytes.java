/*
 * Shared zero-length byte array; getEmpty returns that same instance, not a copy.
 */
package app.crypto.keystore;

public final class EmptyBytes {

    public static final byte[] EMPTY = new byte[0];


    public static byte[] getEmpty() {
        return EMPTY;
    }


    public EmptyBytes() {
    }
}
