// Stand-in for Android's "AndroidOpenSSL" JCA provider (Conscrypt under its platform name), written for this
// project. Serves only the cipher the app asks it for by name; AndroidKeyStoreProvider.install() adds it.
package keystore;

import java.security.Provider;

public final class AndroidOpenSslProvider extends Provider {

    public static final String NAME = "AndroidOpenSSL";

    public AndroidOpenSslProvider() {
        super(NAME, "1.0", "Stand-in for Android's AndroidOpenSSL provider");
        put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher.class.getName());
    }
}
