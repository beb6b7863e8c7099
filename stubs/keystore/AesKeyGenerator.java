// Stand-in for Android's AndroidKeyStore KeyGenerator "AES", written for this project.
// init(KeyGenParameterSpec) names the alias; generateKey() makes a random AES key (128 bits unless the spec sets a
// size) and stores it under that alias in InMemoryKeyStore. Unlike the device's, the key is extractable
// (getEncoded() is not null), so the platform's AES ciphers can use it; the spec's purposes and modes are not
// enforced.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesKeyGenerator extends KeyGeneratorSpi {

    private KeyGenParameterSpec spec;
    private SecureRandom random;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Cannot initialize without a KeyGenParameterSpec");
        }
        this.spec = (KeyGenParameterSpec) params;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        // Any size passes here (100 gives 12 bytes); the device store accepts only 128, 192 or 256
        // bits.
        int keySize = spec.getKeySize() > 0 ? spec.getKeySize() : 128;
        byte[] bytes = new byte[keySize / 8];
        random.nextBytes(bytes);
        SecretKey key = new SecretKeySpec(bytes, "AES");
        InMemoryKeyStore.put(spec.getKeystoreAlias(), new KeyStore.SecretKeyEntry(key));
        return key;
    }
}
