/*
 * Base for JWE providers that encrypt with a symmetric content key supplied directly. The key's
 * bit length picks which content encryption methods are advertised to the base class, and only the
 * default key management algorithm is offered. A key whose length has no entry in the lookup is
 * rejected when the provider is constructed.
 */
package core;

import com.solretix.dependencies.internal.nimbusds.jose.KeyLengthException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

public abstract class ContentKeyCryptoProvider extends JweCryptoProviderBase {

    public static final Set<ContentEncryptionMethod> ENCRYPTION_METHODS = ContentCryptoSupport.SUPPORTED_METHODS;

    /**
     * Assigned once in the static block below, so it is filled before any constructor reads it.
     */
    public static final Set<KeyManagementAlgorithm> ALGORITHMS;

    private final SecretKey secretKey;

    public ContentKeyCryptoProvider(final SecretKey secretKey)
            throws KeyLengthException {

        // The key length is checked while building the super call, so a key of the wrong size
        // fails before any field is stored.
        super(ALGORITHMS, keyEncryptionMethods(secretKey));
        this.secretKey = secretKey;
    }

    private static Set<ContentEncryptionMethod> keyEncryptionMethods(final SecretKey secretKey)
            throws KeyLengthException {
        // For example, a 32-byte encoded key gives 256 bits, which becomes the lookup key into the
        // per-length method map.
        int keyLength = Config.bitLength(secretKey.getEncoded());
        Set<ContentEncryptionMethod> methods = ContentCryptoSupport.METHODS_BY_KEY_LENGTH.get(keyLength);
        // A null lookup means no methods exist for this length.
        if (methods == null) {
            throw new KeyLengthException("The Content Encryption Key length must be 128 bits (16 bytes), 192 bits (24 bytes), 256 bits (32 bytes), 384 bits (48 bytes) or 512 bites (64 bytes)");
        }
        return methods;
    }

    public final SecretKey getSecretKey() {

        return secretKey;
    }

    static {
        Set<KeyManagementAlgorithm> algs = new LinkedHashSet<>();
        algs.add(KeyManagementAlgorithm.DEFAULT);
        ALGORITHMS = Collections.unmodifiableSet(algs);
    }
}
