/*
 * Loads an encrypted properties asset and starts recording through AppInitializer with the asset's
 * reportUrl and appId. start decodes the asset name, a class name and a method name from
 * encodedBytes. It then invokes that method by reflection on the AssetManager to open the asset.
 * Finally it reads the asset through decryptStream, whose key, mode and start offset are set by
 * initCipherState when the object initialises. forwardUrl and attachView pass their argument
 * straight to AppInitializer.
 */
package app

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import o.ConfigInstance
import o.DecryptingInputStream

public object RecordingSetup {

    /**
     * Only the recording exception and IOException, including a missing asset, are caught. They
     * are logged and start returns without starting anything, while any other exception propagates
     * to the caller.
     */
    fun start(context: Context) {
        try {
            val props = Properties()
            val assets: AssetManager = context.getAssets()
            // decodeString writes its result into slot 0, so each decoded value goes through a
            // one-element holder array.
            val decodedFileName = arrayOfNulls<Any>(1)
            decodeString(
                encodedBytes[8].toInt(),
                (-encodedBytes[12]).toByte(),
                (-encodedBytes[27]).toByte().toInt(),
                decodedFileName
            )
            val fileName = decodedFileName[0] as String
            // Resolves and invokes the stream method by reflection with decoded names
            val inputStream: InputStream = try {
                val classIndex = encodedBytes[7]
                val className = arrayOfNulls<Any>(1)
                decodeString(classIndex.toInt(), (classIndex.toInt() or 0x1c).toByte(), 49, className)
                val targetClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(encodedBytes[5].toInt(), encodedBytes[7], encodedBytes[7].toInt(), methodName)
                targetClass.getMethod(methodName[0] as String, String::class.java)
                    .invoke(assets, fileName) as InputStream
            } catch (throwable: Throwable) {
               // Reflection wraps an exception thrown by the invoked method, so the cause is
               // rethrown instead. That lets an IOException from opening the asset reach the
               // handler below; a throwable with no cause is rethrown as it is.
               throw throwable.cause?:throwable
            }
            // use closes the raw asset stream even when decryption or parsing fails.
            inputStream.use {
                // Drops a five-byte header so that decryption starts at the payload.
                inputStream.skip(5)
                val decodedStream: InputStream = decryptStream(
                    inputStream,
                    (MotionEvent.axisFromString("") + 17).toShort(),
                    TextUtils.getOffsetBefore("", 0) - 1496547998
                )
                // getProperty later returns null for any key the decrypted text lacks, and that
                // null is passed on unchanged.
                decodedStream.use { props.load(it) }
            }
            with(ConfigInstance.Builder.create()) {
                AppInitializer.start(
                    setApplicationContext(context)
                        .setReportUrl(props.getProperty("reportUrl"))
                        .setAppId(props.getProperty("appId"))
                        .build()
                )
            }
        } catch (gbe: GlassboxRecordingException) {
            Log.e("Glassbox", "GB execution exception", gbe)
        } catch (ioe: IOException) {
            Log.e("Glassbox", "Not configured for market", ioe)
        }
    }


    fun forwardUrl(url: String) {
        AppInitializer.initialize(url)
    }

    fun attachView(view: View) {
        AppInitializer.initialize(view)
    }

    private fun decryptStream(
        inputStream: InputStream,
        mask: Short,
        key: Int
    ): InputStream {
        // Splits the 64-bit key field into high and low 32 bits and XORs each half with the key
        // parameter. For example, a field of 0x0000000100000002 with argument 3 gives [2, 1].
        val deCryptKey = intArrayOf((this.key.ushr(32).toInt()) xor key, this.key.toInt() xor key)
        // decryptStart and cipherMode hold the values set by initCipherState.
        val deCryptBuff = StreamDecryptor(
            inputStream,
            deCryptKey,
            decryptStart,
            cipherTable,
            mask,
            cipherMode
        )
        return DecryptingInputStream(deCryptBuff)
    }

    // Decodes a string from the encoded table into strOut[0]
    private fun decodeString(count: Int, keyStartIdx: Byte, keySize: Int,  strOut: Array<Any?>) {
        // The output is keyStartIdx + 4 bytes long, so keyStartIdx must be at least -3; a value of
        // 6, for example, gives a 10-character string.
        val buff = ByteArray(keyStartIdx + 4)
        var i = 0
        // The first byte is count * 2 + 97, so count 3 starts at 103.
        var index = count * 2 + 97
        // Later bytes read consecutive table entries upward from 53 - keySize, and that start plus
        // the output length minus 2 must stay below 56.
        var seedIndex = 53 - keySize
        val seedBuff = encodedBytes
        if (seedBuff == null) {
             index = seedIndex + -index - 3
             seedIndex++
        }
        while( true ) {
            buff[i] = index.toByte()
            i += 1
            if(i == buff.size) {
                break
            }
            // Each following byte is the previous value minus the table entry minus 3, truncated
            // to a byte; from 103 with an entry of 2, the next byte is 98.
            index += -seedBuff[seedIndex++] - 3
        }
        // ISO 8859-1 maps each byte to one character, so the string length equals the buffer size.
        strOut[0] = buff.toString(Charsets.ISO_8859_1)
    }

    // Encoded string table read by decodeString
    @JvmField
    val encodedBytes = byteArrayOf(
        109, -42, -98, 19, -16, 7, -17, 0, 3, 2,
        51, -56, -15, -2, -9, 12, -12, -9, 67, -71,
        10, -17, 66, -22, -53, -3, 11, -18, 36, -23,
        -16, 10, -9, -1, -16, -8, 8, -21, -3, 14,
        -16, -12, 71, -69, -5, 0, -4, 8, -16, -5,
        8, 1, -17, -4, 8, -12
    )

    private fun initCipherState() {
        decryptStart = 0
        key = -3216365896668294024L
        cipherMode = 2
    }

    private var decryptStart = 0
    private var key = 0L
    private var cipherMode = 0
    private var cipherTable: ByteArray? = null

    /**
     * This must stay below the field declarations, because Kotlin runs initialisers in source
     * order and an earlier init would have its values reset to 0.
     */
    init {
        initCipherState()
    }

    const val DECODE_LENGTH_SEED = 83
}
