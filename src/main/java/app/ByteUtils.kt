package app

import kotlin.text.concatToString

/**
 * @param size the base size.
 * @param offset the starting offset, should be 0 <= offset <= size.
 * @param byteCount the number of bytes to be accessed.
 * @throws ArrayIndexOutOfBoundsException if [offset] and [byteCount] do not specify a valid range in the base size.
 */
fun checkBounds(size: Long, offset: Long, byteCount: Long) {
    // Or-ing catches either negative value through the sign bit, and subtracting avoids the
    // overflow offset + byteCount could reach.
    if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

internal fun ByteArray.regionMatches(
    thisOffset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int,
): Boolean {
    // Both ranges must lie inside their arrays, or indexing throws.
    for (i in 0 until byteCount) {
        if (this[i + thisOffset] != other[i + otherOffset]) return false
    }
    return true
}

internal fun byteToHex(byte: Byte): String {
    return charArrayOf(
        hexDigits[(byte.toInt() shr 4) and 0xf],
        hexDigits[byte.toInt() and 0xf],
    ).concatToString()
}

internal fun intToHex(int: Int): String {
    // Without this, indexOfFirst below finds no nonzero digit and returns -1.
    if (int == 0) return "0"

    val result = CharArray(8)
    result[0] = hexDigits[(int shr 28) and 0xf]
    result[1] = hexDigits[(int shr 24) and 0xf]
    result[2] = hexDigits[(int shr 20) and 0xf]
    result[3] = hexDigits[(int shr 16) and 0xf]
    result[4] = hexDigits[(int shr 12) and 0xf]
    result[5] = hexDigits[(int shr 8) and 0xf]
    result[6] = hexDigits[(int shr 4) and 0xf]
    result[7] = hexDigits[int and 0xf]

    // Leading zero digits are dropped, so 0x1A yields two characters rather than eight.
    val firstNonZeroIndex = result.indexOfFirst { it != '0' }
    return result.concatToString(startIndex = firstNonZeroIndex)
}

private val defaultObserverInstance = ByteStore.Observer()

internal fun defaultObserver() = defaultObserverInstance

// Swaps the shared default instance for a fresh one; any other observer is returned as is.
internal fun resetObserver(c: ByteStore.Observer) =
    if (c === defaultObserverInstance) ByteStore.Observer() else c


// Sentinel marking an int argument that was left at its default.
private const val UNSET_VALUE = -1234567890
internal fun unsetValue() = UNSET_VALUE

internal fun resolveFromInfo(info: ByteSequence, value: Int) = if (value == UNSET_VALUE) info.size() else value
internal fun resolveLength(bytes: ByteArray, value: Int) = if (value == UNSET_VALUE) bytes.size else value
/**
 * Example: 0x11223344 becomes 0x44332211.
 */
internal fun reverseIntBytes(x: Int): Int =
    (x ushr 24) or
        ((x ushr 8) and 0xff00) or
        ((x shl 8) and 0xff0000) or
        (x shl 24)

internal fun reverseShortBytes(x: Short): Short {
    // The mask stops sign extension, so negative shorts swap correctly.
    val a = x.toInt() and 0xffff
    return ((a ushr 8) or (a shl 8)).toShort()
}
