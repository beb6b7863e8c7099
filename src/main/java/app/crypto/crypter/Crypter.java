/*
 * Symmetric contract: decrypt must reverse whatever encrypt returned, IV included.
 */
package app.crypto.crypter;

import app.crypto.core.EncryptedData;

public interface Crypter {

    byte[] decrypt(EncryptedData encryptedInfo);

    EncryptedData encrypt(byte[] input);
}
