/*
 * Wraps a pre-initialized pair of Cipher objects that encrypt and decrypt each whole input in one
 * doFinal call, with Base64 variants for string transport. The string and Base64 entry points all
 * funnel into encryptBytes or decryptBytes, and cipher and Base64 failures are rethrown as
 * CryptoException. Null input yields null rather than an error. Either cipher may be absent, and
 * the decryption methods check for a missing decrypt cipher before anything else and throw.
 */
package o;

import android.util.Base64;

import com.soltefen.mobile.tasks.CryptoException;

import java.nio.charset.Charset;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class CipherEncryptor implements CipherWrapper {

    public static final Logger logger = SdkLoggerFactory.getLogger(CipherEncryptor.class);
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Cipher encryptCipher;
    public final Cipher decryptCipher;

    public CipherEncryptor(Cipher encryptCipher, Cipher decryptCipher){
        // A single null cipher is allowed, for example an encrypt-only instance; only two null
        // ciphers are rejected.
        if(encryptCipher == null && decryptCipher == null) {
            throw new NullPointerException("Cipher encryption expected at least an encryption cipher");
        }
        this.encryptCipher = encryptCipher;
        this.decryptCipher = decryptCipher;
    }
    @Override
    public byte[] encryptToBytes(String data) throws CryptoException {
        if(data == null) {
            return null;
        }
        // Uses the platform default charset, unlike encryptToBase64(String), which uses UTF-8.
        return encryptBytes(data.getBytes());
    }

    @Override
    public String encryptToBase64(String data) throws CryptoException {
        if(data == null) {
            return null;
        }
        byte[] encryptBlock = encryptBytes(data.getBytes(CHARSET));
        String encodedBlock;
        try {
            // NO_WRAP keeps the output on one line with no line breaks, and decryptFromBase64
            // decodes with the same flag.
            encodedBlock = Base64.encodeToString(encryptBlock, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new CryptoException(e);
        }
        // Only the encoded length is logged, not the content.
        logger.log('d',"data encrypted and encoded to base 64. successfully new block : %d", encodedBlock.length());
        return encodedBlock;
    }

    @Override
    public String encryptToBase64(byte[] data) throws CryptoException {
        if(data == null) {
            return null;
        }
        byte[] encryptedData = encryptBytes(data);
        String encodedBlock;
        try {
            encodedBlock = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new CryptoException(e);
        }
        logger.log('d',"data encrypted and encoded to base 64. successfully new block : %d", encodedBlock.length());
        return encodedBlock;
    }

    public byte[] decryptBytes(byte[] data) throws CryptoException {
        // The cipher check comes before the null check, so even a null input throws when there is
        // no decrypt cipher.
        if(decryptCipher == null) {
            throw new CryptoException("Can't decrypt, missing private key");
        }
        if(data == null) {
            return null;
        }
        byte[] result;
        logger.log('d',"About to decrypt %d bytes", data.length);
        try {
            // The whole input is processed in one doFinal call; a bad block size or bad padding
            // throws, and both are rewrapped as CryptoException.
            final byte[] bytes = decryptCipher.doFinal(data);
            result = bytes;
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            logger.log('e', "failed decrypting %d bytes", data.length);
            throw new CryptoException(e);
        }
        return result;

    }

    @Override
    public String decryptFromBase64(String dataEnc) throws CryptoException {
        if(decryptCipher == null) {
            throw new CryptoException("Can't decrypt, missing private key");
        }
        if(dataEnc == null) {
            return null;
        }
        byte[] decoded;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is wrapped so
            // callers only ever see CryptoException.
            decoded = Base64.decode(dataEnc, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new CryptoException(e);
        }
        byte[] bytes = decryptBytes(decoded);
        if(bytes != null) {
            // The plaintext is built with the platform default charset, while
            // encryptToBase64(String) encoded it as UTF-8; on Android the default is UTF-8, so the
            // two agree there.
            String s = new String(bytes);
            logger.log('d',"Data decrypted. successfully data size %d", s.length());
            return s;
        }
        logger.log('d',"Failed decrypting data");
        return null;
    }


    @Override
    public byte[] encryptBytes(byte[] data) throws CryptoException {
        if(data == null) {
            return null;
        }
        byte[] result;
        try {
            logger.log('d',"About to encrypt %d bytes", data.length);
            final byte[] bytes = encryptCipher.doFinal(data);
            result = bytes;
            // The isEnabled check skips building the size message when logging is off.
            if (logger.isEnabled()) {
                logger.log('d',"Size before encryption %d; size after encryption %d", data.length, result.length);
            }
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            logger.log('e',"failed encrypting %d bytes", data.length);
            throw new CryptoException(e);
        }
        return result;
    }

}
