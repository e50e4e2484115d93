/*
 * Generates a random 64-byte key, wraps it with an AES/CBC key held in the Android Keystore, and
 * saves the wrapped form in private SharedPreferences so it can be recovered later. createAndStore
 * creates the keystore key under the fixed alias, encrypts the local key and writes one Base64
 * record: a 4-byte big-endian IV length, the IV, then the ciphertext. read parses that same layout
 * and decrypts it with the key under the same alias, so it expects createAndStore to have run
 * first. The SecureRandom that fills the local key is loaded by reflection from a class name that
 * decodeString builds out of encodedData.
 */
package o

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class Builder {
  /**
   * Serves both as the keystore alias and as the SharedPreferences file name, so the key and its
   * record are found under one name.
   */
  private val alias = "realm_key"
  private val prefKey = "iv_and_encrypted_key"

  /**
   * Returns the plaintext local key. Each call writes a new record over the previous one, so read
   * afterwards returns only the newest key.
   */
  fun createAndStore(context: Context): ByteArray {
    val keyStore = keyStore()
    val localKey = ByteArray(64)
    // The random generator is instantiated from an encoded class name.
    val random =
      try {
        // Element 12 of encodedData is passed as decodeString's length index and as both of its
        // offsets; the decoded name comes back through the one-slot array.
        val seed = encodedData[12]
        val className = arrayOfNulls<Any>(1)
        decodeString(seed.toInt(), seed, seed.toShort(), className)
        Class.forName(className[0] as String).getDeclaredConstructor().newInstance() as SecureRandom
      } catch (e: Throwable) {
        // Rethrowing the cause unwraps reflection wrappers such as InvocationTargetException, so
        // the caller sees the underlying failure.
        throw e.cause ?: e
      }
    random.nextBytes(localKey)
    val cipher = cipher()
    val keyGen =
      KeyGenerator.getInstance(
        "AES",
        "AndroidKeyStore",
      )
    // The key allows both encryption and decryption with CBC and PKCS7 padding, which must match
    // the transformation returned by cipher().
    keyGen.init(
      KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .build(),
    )
    keyGen.generateKey()
    val hwKey = keyStore.getKey(alias, null)!!
    // No IV is passed, so the cipher supplies a random one. It must be stored with the ciphertext
    // because read needs it to decrypt.
    cipher.init(Cipher.ENCRYPT_MODE, hwKey as SecretKey)
    // A 64-byte input is a whole number of 16-byte blocks, so PKCS7 adds a full padding block: 64
    // plaintext bytes become 80.
    val encryptedLocalKey = cipher.doFinal(localKey)
    // With a 16-byte AES IV and 80 ciphertext bytes, the record is 4 + 16 + 80 = 100 bytes.
    val buffer = ByteBuffer.wrap(ByteArray(Integer.BYTES + cipher.iv.size + encryptedLocalKey.size))
    // Big-endian is set explicitly so the length prefix matches the order read uses.
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.putInt(cipher.iv.size)
    buffer.put(cipher.iv)
    buffer.put(encryptedLocalKey)
    // apply updates the in-memory preferences at once and writes to disk in the background.
    context.getSharedPreferences(alias, Context.MODE_PRIVATE)
      .edit()
      .putString(prefKey, Base64.encodeToString(buffer.array(), Base64.NO_WRAP))
      .apply()
    return localKey
  }

  /**
   * Reverses createAndStore and returns the 64-byte local key.
   */
  fun read(context: Context): ByteArray {
    val keyStore = keyStore()
    val sharedPreferences = context.getSharedPreferences(alias, Context.MODE_PRIVATE)
    val savedIv = sharedPreferences?.getString(prefKey, null)
    val ivAndEncryptedKey = Base64.decode(savedIv, Base64.DEFAULT)
    val buffer = ByteBuffer.wrap(ivAndEncryptedKey)
    buffer.order(ByteOrder.BIG_ENDIAN)
    // The leading 4 bytes give the IV length, 16 in the example above.
    val ivSize = buffer.int

    val iv = ByteArray(ivSize)
    buffer.get(iv)
    // The rest of the record is the ciphertext: 100 − 4 − 16 = 80 bytes.
    val encryptedLocalKey = ByteArray(ivAndEncryptedKey.size - Integer.BYTES - ivSize)
    buffer.get(encryptedLocalKey)
    val cipher = cipher()
    val hwKey = keyStore.getKey(alias, null)!!
    val spec = IvParameterSpec(iv)
    cipher.init(Cipher.DECRYPT_MODE, hwKey as SecretKey, spec)
    return cipher.doFinal(encryptedLocalKey)
  }

  private fun keyStore(): KeyStore {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // An AndroidKeyStore instance must be loaded, with a null parameter, before keys can be
    // fetched from it.
    keyStore.load(null)
    return keyStore
  }

  /**
   * A fresh Cipher is created for each use because a Cipher keeps mode and IV state once
   * initialised.
   */
  private fun cipher(): Cipher {
    return Cipher.getInstance(
      "AES/CBC/PKCS7Padding",
    )
  }

  companion object {
    @JvmField
    val encodedData =
      byteArrayOf(
        18,
        68,
        -54,
        -127,
        -6,
        24,
        -18,
        -48,
        72,
        -11,
        1,
        21,
        0,
        -6,
        14,
        8,
        -72,
        40,
        21,
        1,
        21,
        0,
        -10,
        -16,
        18,
        16,
        -7,
        14,
        1,
      )

    @JvmField
    val keySize = 18

    /**
     * Decodes a string from [encodedData] into the first slot of [decodedString].
     */
    private fun decodeString(
      index: Int,
      asbyte1: Byte,
      asbyte2: Short,
      decodedString: Array<Any?>,
    ) {
      // The output length depends only on index. Each slot becomes one character, since ISO-8859-1
      // maps each byte to one char.
      val finalString = ByteArray(4 * index + 26)
      // The first character's byte value is derived from asbyte1. Values beyond a byte's range
      // wrap when converted with toByte.
      var start = 106 + 4 * asbyte1
      var counter0 = -1

      while (true) {
        val counter1 = counter0 + 1
        finalString[counter1] = start.toByte()
        if (counter1 == finalString.size - 1) {
          decodedString[0] = String(finalString, Charsets.ISO_8859_1).toString()
          return
        }
        // Each following value is the previous one plus a table entry minus 3. The table position
        // advances by one per character and is shifted by asbyte2.
        start += encodedData[counter1 + 1 + 3 - 4 * asbyte2] - 3
        counter0 = counter1
      }
    }
  }
}
