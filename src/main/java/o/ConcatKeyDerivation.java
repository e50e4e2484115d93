/*
 * Builds two related keys from one source key by hashing a fixed-layout input: a counter, the raw
 * key bytes, a key-length field, the header's string form, two length-prefixed data blocks and a
 * purpose label. The SHA variant is picked from the source key's bit length, so only key sizes
 * that match an installed SHA digest work. deriveAesKey keeps half the digest as an AES key, and
 * deriveHmacKey keeps the whole digest as an HMAC key. Write and digest-lookup failures are
 * rethrown as JOSEException.
 */
package o;

import com.solretix.dependencies.internal.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives keys by hashing a counter, the source key, the key length, the header
 * and length-prefixed data, followed by a label.
 */
public final class ConcatKeyDerivation {
    /**
     * Counter value one, always the first field of the hash input.
     */
    private static final byte[] blockCounterOne = {0, 0, 0, 1};
    /**
     * Written in place of a length prefix when a data block is null, so a missing block adds four
     * zero bytes and no data.
     */
    private static final byte[] zeroLength = {0, 0, 0, 0};
    // ASCII "Encryption"
    private static final byte[] encryptionBytes = {69, 110, 99, 114, 121, 112, 116, 105, 111, 110};
    // ASCII "Integrity"
    private static final byte[] integrityBytes = {73, 110, 116, 101, 103, 114, 105, 116, 121};

    public static SecretKey deriveAesKey(SecretKey secretKey, EncryptionHeader header, byte[] firstData, byte[] secondData) throws JOSEException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int length;
        try {
            byteArrayOutputStream.write(blockCounterOne);
            byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            // Key size in bits, used both for the key-length field and to name the SHA digest.
            length = encoded.length << 3;
            // The length field is half the bit length. For example, a 32-byte key gives 256 bits,
            // so 128 is written.
            byteArrayOutputStream.write(ByteUtils.toBytes(length / 2));
            byteArrayOutputStream.write(header.toString().getBytes(TextEncoding.CHARSET));
            if (firstData != null) {
                byteArrayOutputStream.write(ByteUtils.toBytes(firstData.length));
                byteArrayOutputStream.write(firstData);
            } else {
                byteArrayOutputStream.write(zeroLength);
            }
            if (secondData != null) {
                byteArrayOutputStream.write(ByteUtils.toBytes(secondData.length));
                byteArrayOutputStream.write(secondData);
            } else {
                byteArrayOutputStream.write(zeroLength);
            }
            byteArrayOutputStream.write(encryptionBytes);
        } catch (IOException e) {
            // Wraps the checked IOException that OutputStream.write declares.
            throw new JOSEException(e.getMessage(), e);
        }
        byte[] input = byteArrayOutputStream.toByteArray();
        MessageDigest instance;
        try {
            // The digest name comes from the key size: a 64-byte key selects SHA-512, while a
            // 16-byte key asks for SHA-128, which fails and is rethrown.
            instance = MessageDigest.getInstance("SHA-" + length);
        } catch (NoSuchAlgorithmException e2) {
            throw new JOSEException(e2.getMessage(), e2);
        }
        byte[] digest = instance.digest(input);
        // Keeps the first half of the digest. A 32-byte key gives a 32-byte SHA-256 digest and a
        // 16-byte AES key.
        int half = digest.length / 2;
        byte[] keyBytes = new byte[half];
        System.arraycopy(digest, 0, keyBytes, 0, half);
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * Same input layout as deriveAesKey, but it writes the full bit length, ends with the
     * integrity label and keeps the whole digest.
     */
    public static SecretKey deriveHmacKey(SecretKey secretKey, EncryptionHeader header, byte[] firstData, byte[] secondData) throws JOSEException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int length;
        try {
            byteArrayOutputStream.write(blockCounterOne);
            byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            length = encoded.length << 3;
            byteArrayOutputStream.write(ByteUtils.toBytes(length));
            byteArrayOutputStream.write(header.toString().getBytes(TextEncoding.CHARSET));
            if (firstData != null) {
                byteArrayOutputStream.write(ByteUtils.toBytes(firstData.length));
                byteArrayOutputStream.write(firstData);
            } else {
                byteArrayOutputStream.write(zeroLength);
            }
            if (secondData != null) {
                byteArrayOutputStream.write(ByteUtils.toBytes(secondData.length));
                byteArrayOutputStream.write(secondData);
            } else {
                byteArrayOutputStream.write(zeroLength);
            }
            byteArrayOutputStream.write(integrityBytes);
        } catch (IOException e) {
            throw new JOSEException(e.getMessage(), e);
        }
        byte[] input = byteArrayOutputStream.toByteArray();
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-" + length);
        } catch (NoSuchAlgorithmException e2) {
            throw new JOSEException(e2.getMessage(), e2);
        }
        // A 32-byte key yields a 32-byte key named HMACSHA256.
        return new SecretKeySpec(instance.digest(input), "HMACSHA" + length);
    }
}
