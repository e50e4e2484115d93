/*
 * Supplies random bytes from a single instance typed as SecureRandom, created when the file loads.
 * Its class name is rebuilt by decode from the encodedData bytes, and the class is instantiated
 * reflectively.
 */
@file:JvmName("SecureRandomJvmKt")

package io.realm.kotlin.internal.platform

import java.security.SecureRandom

@JvmField
val encodedData: ByteArray = byteArrayOf(
    119, -27, -119, -52, 6, -24, 18, 48, -72, 11, -1, -21, 0,
    6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1
)

@JvmField
val markerValue: Int = 193

/**
 * Any failure during construction aborts initialization of the file. The cause is rethrown when
 * present; otherwise the Throwable itself is rethrown.
 */
private val jrandom: SecureRandom = try {
    val seed = encodedData[12]
    val out = arrayOfNulls<Any>(1)
    decode(seed.toShort(), seed.toInt(), seed, out)
    Class.forName(out[0] as String).getDeclaredConstructor().newInstance() as SecureRandom
} catch (e: Throwable) {
    val cause = e.cause
    if (cause != null) {
        throw cause
    }
    throw e
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal actual fun ByteArray.fillRandomBytes() {
    jrandom.nextBytes(this)
}

// Rebuilds a string from encodedData and stores it in out[0].
private fun decode(start: Short, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
    // The output length is lengthSeed * 3 + 26, and reading starts at data index start * 3 + 4.
    // Byte 0 is 106 - valueSeed * 3. Each later byte is the previous running value minus the next
    // data value minus 3, stored as its low byte.
    val initial = 106 - valueSeed * 3
    val data: ByteArray? = encodedData
    var index = start * 3 + 4
    var acc = lengthSeed * 3 + 26
    val result = ByteArray(acc)
    run decoding@{
        var step: Int
        var count: Int
        val size: Int
        if (data == null) {
            step = initial
            count = 0
            size = acc
        } else {
            val pos = 0
            count = pos + 1
            result[pos] = initial.toByte()
            if (count == acc) {
                return@decoding
            }
            step = data[index].toInt()
            size = acc
            acc = initial
        }
        while (true) {
            index++
            val pos = count
            acc = acc + -step - 3
            count = pos + 1
            result[pos] = acc.toByte()
            if (count == size) {
                break
            }
            step = data!![index].toInt()
        }
    }
    // The hibyte constructor turns each byte into a char whose high byte is zero.
    out[0] = java.lang.String(result, 0).toString()
}
