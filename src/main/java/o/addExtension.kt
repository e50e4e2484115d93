/*
 * Decides whether an event is sampled, using a percentage rate from 0 to 100. The rate comes from
 * the provider on every access and is clamped, with a warning logged each time it falls outside
 * that range. shouldSample compares the rate with a random draw from a SecureRandom. That
 * SecureRandom is built lazily, by reflection, from a class name decoded out of the companion's
 * byte table.
 */
package o

import java.security.SecureRandom

public class addExtension(private val sampleRateProvider: () -> Float) : requestIdToken {
    override val sampleRate: Float
        get() {
            // The value is re-read on every access, so a changing provider changes sampling live.
            // For example, 150 logs a warning and yields 100, and -5 yields 0.
            val rawSampleRate = sampleRateProvider()
            var rate = rawSampleRate

            if (rawSampleRate < 0) {
                `getValue$dd_sdk_android_rum_release`.getDefault().log(
                    `getValue$dd_sdk_android_rum_release`.asInterface.WARN,
                    `getValue$dd_sdk_android_rum_release`.IPackageStatsObserver.USER,
                    { "Sample rate value provided $rawSampleRate is below 0, setting it to 0." }
                )
                rate = 0f
            } else if (rawSampleRate > 100) {
                `getValue$dd_sdk_android_rum_release`.getDefault().log(
                    `getValue$dd_sdk_android_rum_release`.asInterface.WARN,
                    `getValue$dd_sdk_android_rum_release`.IPackageStatsObserver.USER,
                    { "Sample rate value provided $rawSampleRate is above 100, setting it to 100." }
                )
                rate = 100f
            }

            return rate
        }

    /**
     * Wraps the constant in a provider, so clamping and warnings still apply on each read.
     */
    constructor(sampleRate: Float) : this({ sampleRate })

    override fun shouldSample(): Boolean {
        // Reading sampleRate once avoids a second provider call and a duplicate warning.
        val rate = sampleRate

        // At 100 this always samples and at 0 never does, with no random draw. Otherwise
        // nextFloat() lies in [0, 1). For rate 25, a draw of 0.2 gives 20 <= 25 and samples, while
        // 0.3 gives 30 and does not.
        return (rate == 100.0f || (rate != 0.0f && secureRandom.nextFloat() * 100 <= rate))
    }

    /**
     * Created on the first draw through the class's no-argument constructor. On failure it
     * rethrows the throwable's cause when one exists, such as the target exception wrapped by
     * reflection, and otherwise the throwable itself.
     */
    private val secureRandom: SecureRandom by lazy {
        try {
            val seed = encodedBytes[12]
            Class.forName(decodeString(seed.toShort(), seed.toShort(), seed))
                .getDeclaredConstructor()
                .newInstance() as SecureRandom
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private companion object {
        private val encodedBytes = byteArrayOf(115, 115, -31, 41, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 21, 1, 21, 0, -10, -16, 18, 16, -7, 14, 1)

        // Decodes the string stored in encodedBytes, one byte per character
        private fun decodeString(first: Short, second: Short, third: Byte): String {
            // third picks the starting table offset and second the output length. The loop then
            // adds each following table byte, minus 3, to a running value and emits one character
            // per step.
            var index = 4 - third * 4
            val length = 26 - second * 3
            var value = first * 3 + 106
            val decoded = ByteArray(length)
            val last = length - 1
            decoded[0] = value.toByte()
            if (last != 0) {
                var delta = encodedBytes[index].toInt()
                var position = 1
                while (true) {
                    index++
                    value = value + delta - 3
                    decoded[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    position++
                    delta = encodedBytes[index].toInt()
                }
            }
            // Masking with 0xff maps byte values above 127 to chars 128 to 255 instead of negative
            // codes.
            return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
        }
    }
}
