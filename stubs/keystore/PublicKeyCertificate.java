// Part of the device key store stand-in: the certificate of AndroidKeyStore key pairs, written for this project; it only carries the public key (it is not an
// X.509 certificate and has no signature).
package keystore;

import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;

public final class PublicKeyCertificate extends Certificate {

    private final PublicKey publicKey;

    public PublicKeyCertificate(PublicKey publicKey) {
        super("PublicKey");
        this.publicKey = publicKey;
    }

    @Override
    public PublicKey getPublicKey() {
        return publicKey;
    }

    /** The encoded public key. */
    @Override
    public byte[] getEncoded() {
        return publicKey.getEncoded();
    }

    @Override
    public void verify(PublicKey key) throws SignatureException {
        throw new SignatureException("This certificate carries no signature");
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws SignatureException {
        throw new SignatureException("This certificate carries no signature");
    }

    @Override
    public String toString() {
        return "PublicKeyCertificate[" + publicKey.getAlgorithm() + "]";
    }
}
