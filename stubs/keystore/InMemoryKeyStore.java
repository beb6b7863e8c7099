// Stand-in for Android's device key store (KeyStore type "AndroidKeyStore"), written for this project.
// One in-memory store shared by every KeyStore instance, like the device's single key store. It is opened with
// load(null); entries come from AesKeyGenerator and RsaKeyPairGenerator and are read without a password.
package keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

public final class InMemoryKeyStore extends KeyStoreSpi {

    private static final Map<String, Stored> entries = new ConcurrentHashMap<>();

    private static final class Stored {
        final KeyStore.Entry entry;
        final Date created = new Date();

        Stored(KeyStore.Entry entry) {
            this.entry = entry;
        }
    }

    static void put(String alias, KeyStore.Entry entry) {
        entries.put(alias, new Stored(entry));
    }

    private static KeyStore.Entry entry(String alias) {
        Stored stored = entries.get(alias);
        return stored == null ? null : stored.entry;
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        if (stream != null) {
            throw new IllegalArgumentException("InputStream not supported");
        }
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
    }

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
        return entry(alias);
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        KeyStore.Entry entry = entry(alias);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
        }
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        KeyStore.Entry entry = entry(alias);
        return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        KeyStore.Entry entry = entry(alias);
        return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificate() : null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Stored> e : entries.entrySet()) {
            if (e.getValue().entry instanceof KeyStore.PrivateKeyEntry
                    && ((KeyStore.PrivateKeyEntry) e.getValue().entry).getCertificate().equals(cert)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Stored stored = entries.get(alias);
        return stored == null ? null : new Date(stored.created.getTime());
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        if (key instanceof SecretKey) {
            // Secret keys are stored as given, with no protection parameters; Android's key store
            // rejects a symmetric key imported without KeyProtection.
            put(alias, new KeyStore.SecretKeyEntry((SecretKey) key));
        } else if (key instanceof PrivateKey && chain != null && chain.length > 0) {
            put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        } else {
            throw new KeyStoreException("Unsupported key: " + key);
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Operation not supported because key encoding is unknown");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        // Android's key store accepts certificate-only (trusted certificate) entries. This stub
        // rejects them, so every stored entry is a key entry, and engineIsKeyEntry can rely on
        // containsKey alone.
        throw new KeyStoreException("Certificate-only entries are not supported by this stand-in");
    }

    @Override
    public void engineDeleteEntry(String alias) {
        entries.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(entries.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return entries.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return entries.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return entries.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }
}
