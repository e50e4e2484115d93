/*
 * Gives each view a random Long id per key and keeps it in the view's tags, so repeat calls on
 * that view and key return the same id. The random source is built at load by reflection, from a
 * class name that decode rebuilds from the byte table.
 */
package common

import android.view.View
import java.security.SecureRandom

object ViewUniqueIdentifier {
    @JvmField
    val encodedStrings = byteArrayOf(
        49, 12, 82, -12, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6,
        -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1
    )

    const val keyLength = 140

    private val random: SecureRandom

    init {
        random = try {
            val seed = encodedStrings[12].toInt()
            val className = decode(seed, seed, seed)
            Class.forName(className).getDeclaredConstructor().newInstance() as SecureRandom
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun resolveUniqueId(view: View, viewIdKey: String): Long? {
        val hashCode = "DATADOG_UNIQUE_IDENTIFIER_$viewIdKey".hashCode()
        val idTag = view.getTag(hashCode)
        return if (idTag != null) {
            // A tag of another type yields null instead of a new id.
            idTag as? Long
        } else {
            random.nextLong().also { view.setTag(hashCode, it) }
        }
    }

    // Rebuilds an encoded string from the table, one byte per character.
    private fun decode(start: Int, offset: Int, lengthIndex: Int): String {
        val table = encodedStrings
        // Each byte after the first is the previous byte minus the next table entry minus three;
        // the start value, first index and length all come from the arguments.
        var value = start * 2 + 106
        var index = 3 - offset * 2
        val length = lengthIndex * 4 + 26
        val out = ByteArray(length)
        var position = -1
        val last = length - 1
        while (true) {
            position++
            out[position] = value.toByte()
            index++
            if (position == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            value = value - table[index] - 3
        }
    }
}
