/*
 * Reads a properties table out of an app asset when constructed and serves its values by key. The
 * constructor builds the asset name and a reflective class and method name with decodeString,
 * opens the asset through that method, and drops its first five bytes. It then loads the
 * properties through a DecodedInputStream over a StreamDecoder. All loading happens inside the
 * constructor, so the getters only read the already filled Properties.
 */
package o

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import java.io.InputStream
import java.util.Properties

/**
 * Loads the configuration properties from an encoded asset.
 */
class AssetConfig(
    context: Context
) {
    /**
     * Filled once during init; every getter reads it afterwards and nothing reloads it.
     */
    private val properties: Properties = Properties()

    init {
        val assets = context.assets
        // Each argument is taken from STRING_DATA, sometimes negated or combined before
        // conversion, so editing the table changes every name built from it.
        val fileName = decodeString(
            STRING_DATA[1].toShort(),
            (-STRING_DATA[27]).toByte(),
            (-STRING_DATA[12]).toByte()
        )
        // The asset is opened through reflection on the asset manager
        val inputStream: InputStream = try {
            val managerClass = Class.forName(
                decodeString(
                    STRING_DATA[7].toShort(),
                    (STRING_DATA[7].toInt() or 0x31).toByte(),
                    (DECODE_OFFSET - 5).toByte()
                )
            )
            managerClass
                .getMethod(
                    decodeString(STRING_DATA[5].toShort(), STRING_DATA[7], STRING_DATA[7]),
                    String::class.java
                )
                .invoke(assets, fileName) as InputStream
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing
            // the cause surfaces the asset manager's own exception, such as one for a missing
            // file.
            throw e.cause ?: e
        }
        // Drops the first five bytes of the asset so that decoding starts after them.
        inputStream.skip(5)

        // Wraps the asset stream in the decoding stream before loading the properties
        openDecoded(
            inputStream,
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1187695143,
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 4).toShort(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 637569563
        )
            .use { decodedStream ->
                properties.load(decodedStream)
            }
    }

    fun getProdBaseUrl(): String {
        return getConfig("qs_prodBaseUrl")
    }

    fun getProdMerchantId(): String {
        return getConfig("qs_prodMerchantId")
    }

    fun getMopGatewayMerchantId(): String {
        return getConfig(
            key = "qs_prodMOPGatewayMerchantId"
        )
    }

    fun getSvcGatewayMerchantId(): String {
        return getConfig("qs_prodSVCGatewayMerchantId")
    }

    /**
     * A key absent from the loaded properties makes getProperty return null, which this non-null
     * String return turns into a thrown exception rather than a null result.
     */
    fun getConfig(key: String): String {
        return properties.getProperty(key)
    }

    /**
     * Combines the caller's key, length and salt with the fixed DECODER_SEED and DECODER_KEY. The
     * use block in init closes the returned wrapper once loading ends.
     */
    private fun openDecoded(stream: InputStream, key: Int, length: Short, salt: Int): InputStream {
        return DecodedInputStream(StreamDecoder(stream, key, DECODER_SEED, length, DECODER_KEY, salt))
    }

    companion object {
        /**
         * Used in init as DECODE_OFFSET - 5 for the length argument of the class name.
         */
        @JvmField
        val DECODE_OFFSET = 33

        @JvmField
        val STRING_DATA = byteArrayOf(
            62, 11, 40, 51, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9,
            67, -71, 10, -17, 66, -22, -53, -3, 11, -18, 36, -23, -16, 10, -9, -1, -16, 5, -6, 3, 5, -15, 12, -27, 72,
            -69, -5, 0, -4, 8, -16, -5, 8, 1, -17, -4, 8, -12
        )

        private const val DECODER_KEY = 513085440
        private const val DECODER_SEED = -1469325888

        // Rebuilds a string from the table: each next character is the previous one minus the entry minus 3
        private fun decodeString(seed: Short, offset: Byte, length: Byte): String {
            var value = seed * 2 + 97
            // The index starts at 53 - offset and moves one entry per character after the first,
            // so a string of n characters reads n - 1 table entries.
            var index = 53 - offset
            // The output holds length + 4 bytes, so a length of 0 still yields four characters.
            val bytes = ByteArray(length + 4)
            val last = bytes.size - 1
            var position = 0
            while (true) {
                // toByte keeps only the low eight bits of value, so values outside the byte range
                // wrap around. ISO_8859_1 then maps each byte to exactly one character.
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = value - STRING_DATA[index] - 3
                index++
            }
        }
    }
}
