/*
 * Produces AES keys and the cipher pair used by CipherEncryptor. createRandomKey builds a class
 * name from KEY_DATA with decodeString and instantiates that class by reflection as a
 * SecureRandom. It then fills a 16-byte AES key from it, and getEncodedKey returns those bytes.
 * createCipherWrapper instead takes its key from the subclass's loadSecretKey and initializes one
 * encrypting and one decrypting Cipher with that key.
 */
package o;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractCipherFactory implements KeyProvider{

    public static final Logger logger = SdkLoggerFactory.getLogger(AbstractCipherFactory.class);
    public static final byte[] KEY_DATA = {}; public static final int SEED = 150;

    @Override
    public byte[] getEncodedKey(String keyAlias) {
        // keyAlias is not used, and each call generates a fresh random key rather than looking up
        // a stored one.
        SecretKey secretKey = createRandomKey();
        return secretKey.getEncoded();
    }

    public SecretKey createRandomKey() {
        SecretKey secretKey;
        SecureRandom secureRandom = null;
        try {
            // The byte at index 12 of KEY_DATA is passed as all three decodeString parameters, so
            // it sets the output length, the starting index into KEY_DATA and the first output
            // byte.
            byte length = KEY_DATA[13-1];
            Object[] args = new Object[1];
            decodeString(length, length, (byte) (length), args);
            try {
                Class<?> clazz = Class.forName((String)args[0]);
                Constructor<?> declaredConstructor = clazz.getDeclaredConstructor();
                Object newInstance = declaredConstructor.newInstance();
                secureRandom = (SecureRandom) newInstance;
            } catch (Throwable throwable) {
                Throwable t = null;
                // Reflection wraps a constructor failure in InvocationTargetException, so the
                // cause is thrown instead when present, which surfaces the underlying error.
                t = throwable.getCause();
                if (null != t) {
                    throw t;
                }
                throw throwable;
            }

        } catch (Throwable fault) {
            // Without a SecureRandom no key can be made, so the failure propagates and the key
            // bytes below are only generated after a successful instantiation.
            throw rethrowUnchecked(fault);
        }

        // 16 random bytes give a 128-bit AES key.
        final byte[] keyBytes = new byte[16];
        secureRandom.nextBytes(keyBytes);
        secretKey = new SecretKeySpec(keyBytes, "AES");
        return secretKey;
    }

    @Override
    public CipherWrapper createCipherWrapper(Context context, String keyAlias) {
        SecretKey secretKey = loadSecretKey(context);
        // Both ciphers start as null, so a failure in the try block reaches CipherEncryptor with
        // only the ciphers already created; its constructor throws only when both are null.
        Cipher encryptCipher = null, decryptCipher = null;
        try {
            encryptCipher = Cipher.getInstance("");
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

            decryptCipher = Cipher.getInstance("");
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (GeneralSecurityException e) {
            logger.logException('e', "Failed creating AES Cipher encryption object using rolled key", e);
        }
        return new CipherEncryptor(encryptCipher, decryptCipher);
    }

    /**
     * Subclasses supply the key used by createCipherWrapper; it is not the random key from
     * createRandomKey.
     */
    public abstract SecretKey loadSecretKey(Context context);

    // Builds a string from the bytes in KEY_DATA and stores it in objArr[0]
    private static void decodeString(short s, short s1, byte b, Object[] objArr) {
		// The output length is 26 - 3*s, the index before the first KEY_DATA read is 3 - 2*s1, and
		// the first byte is 106 - 4*b; for example, s = 2 gives 20 bytes, and s1 = 2 makes the
		// first read index 0 because bys is incremented before use.
		int s1s = 26 - (s * 3);
		int bys = 3 - (s1 * 2);
		int b1 = 106 - (b * 4);
		byte[] bArr = new byte[s1s];
		int i = -1;
		int i1 = s1s - 1;
		if (KEY_DATA == null) {
			b1 = bys + (-i1) - 3;
			i = -1;
		}

		// Each pass writes the current byte, then derives the next one as the previous byte minus
		// KEY_DATA[bys] minus 3; the loop stops once index s1s - 1 has been written.
		while (true) {
			bys++;
			i++;
			bArr[i] = (byte) b1;
			if (i == i1) {
				break;
			}
			b1 = b1 + (-KEY_DATA[bys]) -3;
		}
		// This hibyte constructor maps each byte b to the char (b & 0xff).
		objArr[0] = new String(bArr, 0);
	}

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
