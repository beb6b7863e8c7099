// Stand-in for Android's "AndroidKeyStore" JCA provider, written for this project (the device key store does not
// exist under Robolectric or on a plain JVM). Keys live in memory (InMemoryKeyStore) for the life of the class loader.
package keystore;

import java.security.Provider;
import java.security.Security;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for Android's device key store");
        // Only these three services are registered; the device provider also offers EC and HMAC
        // keys and more.
        put("KeyStore.AndroidKeyStore", InMemoryKeyStore.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaKeyPairGenerator.class.getName());
    }

    /**
     * Adds the "AndroidKeyStore" and "AndroidOpenSSL" providers after the platform's ones; the host side calls this
     * before the app starts. Calling it again does nothing, unless a provider of that name came from another class
     * loader (an earlier Robolectric sandbox), which is then replaced.
     */
    public static synchronized void install() {
        if (!(Security.getProvider(NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        if (!(Security.getProvider(AndroidOpenSslProvider.NAME) instanceof AndroidOpenSslProvider)) {
            Security.removeProvider(AndroidOpenSslProvider.NAME);
            Security.addProvider(new AndroidOpenSslProvider());
        }
    }
}
