/*
 * Supplies the symmetric key the crypters use. The throws clause is the union of what the
 * implementations can raise, so each can declare only its own subset. The crypters call it inside
 * a catch of Throwable and rethrow without wrapping.
 */
package app.crypto.keystore;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public interface KeyStoreProvider {
    Key getKey() throws
        IOException,
        InvalidAlgorithmParameterException,
        InvalidKeyException,
        KeyStoreException ,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableEntryException ,
        UnrecoverableKeyException,
        CertificateException ,
        NoSuchPaddingException;
}
