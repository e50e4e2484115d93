/*
 * Builds AES ciphers from a Base64-encoded session key. The key string is decoded into raw bytes
 * and wrapped as an AES key. That key initialises an encrypting cipher and, when the factory was
 * constructed with decryption enabled, a decrypting one; both are handed to CipherEncryptor.
 * getKeyBytes returns the same decoded bytes without building any cipher.
 */
package o;

import android.content.Context;
import android.util.Base64;

import com.soltefen.mobile.tasks.EncryptionException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherFactory implements KeyProvider{

    public static final Logger logger = Logging.getLogger(AesCipherFactory.class);
    /**
     * Fixed at construction; when false, CipherEncryptor receives a null decryption cipher.
     */
    public final boolean decryptEnabled;

    public AesCipherFactory(boolean decryptEnabled) {
        this.decryptEnabled = decryptEnabled;
    }

    @Override
    public CipherWrapper createCipher(Context context, String sessionKey) {
        SecretKey secretKey;
        Cipher encryptionCipher;
        Cipher decryptionCipher = null;
        try {
            secretKey = secretKeyFrom(sessionKey);
            encryptionCipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            encryptionCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            if (decryptEnabled) {
                decryptionCipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
                decryptionCipher.init(Cipher.DECRYPT_MODE, secretKey);
            }
        } catch (GeneralSecurityException e) {
            logger.logException('e', "Failed creating AES Cipher encryption object", e);
            // Any GeneralSecurityException from getInstance or init is logged, then rethrown as
            // EncryptionException.
            throw new EncryptionException(e);
        }
        return new CipherEncryptor(encryptionCipher, decryptionCipher);
    }

    @Override
    public byte[] getKeyBytes(String sessionKey) {
        SecretKey secretKey = secretKeyFrom(sessionKey);
        return secretKey.getEncoded();
    }

    public final SecretKey secretKeyFrom(String sessionKey) {
        // The decoded bytes are not length-checked here, so getKeyBytes returns them as decoded;
        // AES length rules apply only when a cipher is initialised.
        byte[] keyBytes = Base64.decode(sessionKey,Base64.DEFAULT);
        return new SecretKeySpec(keyBytes, 0, keyBytes.length,"AES");
    }

}
