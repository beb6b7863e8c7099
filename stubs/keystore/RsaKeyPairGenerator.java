// Stand-in for Android's AndroidKeyStore KeyPairGenerator "RSA", written for this project.
// initialize(KeyPairGeneratorSpec) names the alias; generateKeyPair() has the JDK make an RSA pair (2048 bits unless
// the spec sets a size) and stores it in InMemoryKeyStore as a private-key entry whose certificate holds the
// public key.
package keystore;

import android.security.KeyPairGeneratorSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;

public final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {

    private KeyPairGeneratorSpec spec;
    private SecureRandom random;

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyPairGeneratorSpec)) {
            throw new InvalidAlgorithmParameterException("Cannot initialize without a KeyPairGeneratorSpec");
        }
        this.spec = (KeyPairGeneratorSpec) params;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    public void initialize(int keySize, SecureRandom random) {
        throw new InvalidParameterException("Cannot initialize without a KeyPairGeneratorSpec");
    }

    @Override
    public KeyPair generateKeyPair() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048, random);
            pair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new ProviderException(e);
        }
        // The certificate holds only the public key and has no signature, whereas AndroidKeyStore
        // makes a self-signed X.509 certificate from the spec.
        Certificate certificate = new PublicKeyCertificate(pair.getPublic());
        // Kept in process memory, so the pair is lost when the process ends, unlike a device key
        // store entry.
        InMemoryKeyStore.put(spec.getKeystoreAlias(),
                new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{certificate}));
        return pair;
    }
}
