/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key derived once per instance
 * by PBKDF2. Encryption draws a fresh 16-byte IV and outputs the IV hex followed by the ciphertext
 * hex; decryption splits at 32 characters and reverses this. A stateless nested helper, shared
 * through the companion, builds ciphers, makes IVs, converts hex and loads the salt. On the
 * failures it catches, encrypt yields an empty string and decrypt returns its input.
 */
package crypto

import android.content.Context
import android.util.Log
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

internal class EncryptorV3(context: Context) : Encryptor {
    /**
     * Derived in the constructor, so every call on this instance reuses one key; null if the key
     * factory or key spec is rejected.
     */
    private val secretKey = deriveKey(context)

    companion object {
        private val cipherHelper = CipherHelper()
        private const val logTag = "EncryptorV3"
        private val charset = Charset.forName("UTF-8")
        private val hexChars = "0123456789ABCDEF".toCharArray()

        private fun getHexChars(): CharArray {
            return hexChars
        }
    }

    override fun getSecretKey(): SecretKey? = secretKey

    override fun decrypt(value: String): String {
        try {
            // The first 32 hex characters hold the IV, the rest the ciphertext.
            val iv = value.substring(0, 32)
            // An input shorter than 32 characters throws in the substring above, lands in the
            // generic catch, and the input is returned.
            val encrypted = value.substring(32)

            // 32 hex characters decode to the 16-byte IV that CBC needs; an IV of any other size
            // makes newCipher return null.
            val cipher = CipherHelper.createCipher(
                cipherHelper, getSecretKey(), Cipher.DECRYPT_MODE, CipherHelper.hexToBytes(cipherHelper, iv)
            )
            if (cipher != null) {
                return String(
                    cipher.doFinal(CipherHelper.hexToBytes(cipherHelper, encrypted)), charset
                )
            }
        } catch (e: IllegalBlockSizeException) {
            if ((e as Exception) !is BadPaddingException) {
                e.printStackTrace()
            }
        } catch (e: UnsupportedEncodingException) {
            if ((e as Exception) !is BadPaddingException) {
                e.printStackTrace()
            }
        } catch (e: BadPaddingException) {
            if (e !is BadPaddingException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // Catches everything else, such as odd-length hex or a too-short input, logging before
            // printing the trace.
            Log.d(logTag, "decrypt exception; could be thrown by Android Version <= 18: ")
            e.printStackTrace()
        }

        // Reached on any caught failure or a null cipher, so the input string comes back
        // unchanged.
        return value
    }

    override fun encrypt(value: String): String {
        try {
            val iv = CipherHelper.nextIv(cipherHelper)
            val cipher = CipherHelper.createCipher(
                cipherHelper, getSecretKey(), Cipher.ENCRYPT_MODE, iv
            )
            if (cipher != null) {
                val encrypted = cipher.doFinal(value.toByteArray(charset))
                // The IV goes first to match the split in decrypt. Example: "hi" is 2 UTF-8 bytes,
                // padded to one 16-byte block, so the output is 32 IV plus 32 ciphertext
                // characters, 64 in all.
                return CipherHelper.bytesToHex(
                    cipherHelper,
                    iv
                ) + CipherHelper.bytesToHex(cipherHelper, encrypted)
            }
        } catch (e: IllegalBlockSizeException) {
        } catch (e: UnsupportedEncodingException) {
        } catch (e: BadPaddingException) {
        } catch (e: NoSuchAlgorithmException) {
        }

        // An empty result marks a null cipher or one of the four caught exceptions; other
        // exceptions propagate.
        return ""
    }

    /**
     * PBKDF2 over the package name with 1000 iterations and 256 output bits gives a 32-byte AES
     * key.
     */
    private fun deriveKey(context: Context): SecretKey? = try {
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit")
        val pass = context.packageName.toCharArray()
        val salt = CipherHelper.loadSalt(cipherHelper, context)
        val keySpec = PBEKeySpec(pass, salt, 1000, 256)
        val keyBytes = keyFactory.generateSecret(keySpec).encoded

        SecretKeySpec(keyBytes, "AES")
    } catch (e: InvalidKeySpecException) {
        null
    } catch (e: NoSuchAlgorithmException) {
        null
    }

    private class CipherHelper {

        /**
         * Returns null instead of throwing if the algorithm, padding, key or IV is rejected.
         */
        private fun newCipher(key: SecretKey?, mode: Int, iv: ByteArray): Cipher? {
            return try {
                Cipher.getInstance("AES/CBC/PKCS5Padding"
                ).apply {
                    init(mode, key, IvParameterSpec(iv))
                }
            } catch (e: NoSuchAlgorithmException) {
                null
            } catch (e: NoSuchPaddingException) {
                null
            } catch (e: InvalidKeyException) {
                null
            } catch (e: InvalidAlgorithmParameterException) {
                null
            }
        }

        /**
         * 16 bytes matches the AES block size and the 32 hex characters that decrypt expects.
         */
        private fun randomIv(): ByteArray =
            SecureRandom.getInstance("SHA1PRNG").let { prng ->
                val ivBytes = ByteArray(16)
                prng.nextBytes(ivBytes)
                ivBytes
            }

        private fun toHexString(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // The 0xFF mask maps negative bytes to 0..255. Example: 0xA7 is 167, so the high
                // nibble 10 gives 'A' and the low nibble 7 gives '7'.
                val v = bytes[i].toInt() and 0xFF
                hexChars[i * 2] = getHexChars()[v ushr 4]
                hexChars[i * 2 + 1] = getHexChars()[v and 0x0F]
            }
            return String(hexChars)
        }

        private fun decodeHex(s: String): ByteArray {
            val len = s.length
            val data = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                // Each pair of hex digits makes one byte, and an odd length throws on s[i + 1].
                // Example: "A7" gives (10 shl 4) + 7 = 167, stored as -89.
                data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(
                    s[i + 1], 16
                )).toByte()
                i += 2
            }
            return data
        }

        private fun saltFrom(context: Context): ByteArray {
            // The salt feeds the key, so it must stay the same across runs or stored values stop
            // decrypting.
            SaltSource(context).let {
                return SaltSource.combine(
                    "SALT_PLACEHOLDER".toByteArray(Charsets.UTF_8), it.getBytes()
                )
            }
        }

        companion object {
            fun createCipher(
                helper: CipherHelper,
                key: SecretKey?,
                mode: Int,
                iv: ByteArray
            ): Cipher? {
                return helper.newCipher(key, mode, iv)
            }

            fun bytesToHex(helper: CipherHelper, bytes: ByteArray): String {
                return helper.toHexString(bytes)
            }

            fun nextIv(helper: CipherHelper): ByteArray = helper.randomIv()

            fun loadSalt(helper: CipherHelper, context: Context): ByteArray {
                return helper.saltFrom(context)
            }

            fun hexToBytes(helper: CipherHelper, value: String): ByteArray {
                return helper.decodeHex(value)
            }
        }
    }
}
