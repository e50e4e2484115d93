/*
 * Stores an unsigned 128-bit integer as two ULong halves and converts it to and from decimal text.
 * Parsing feeds chunks of up to nine digits through a multiply-by-1e9-and-add step, and printing
 * repeatedly divides by 1e9 to peel off 9-digit groups from the right. Both rest on private
 * helpers that treat each half as two 32-bit digits, so no intermediate product exceeds 64 bits.
 * Ordering compares the high half first, then the low half.
 */
package o

/**
 * Unsigned 128-bit integer held as a high and a low unsigned 64-bit half.
 */
class UInt128 private constructor(val high: ULong, val low: ULong) : Comparable<UInt128> {

    override fun toString():  String {
        var appendable: StringBuilder? = null
        var rem = this
        while (true) {
            // Each pass peels off the lowest nine decimal digits; e.g. 1000000005 gives quotient 1
            // and remainder 5, so "000000005" is stored and the final pass prepends "1", giving
            // "1000000005".
            val division = rem.divideBy(1000_000_000u)
            rem = division.quotient
            val last9 = division.remainder.toString()
            if (rem == ZERO) {
                return appendable?.run {
                    insert(0, last9)
                    toString()
                } ?: last9
            }
            (appendable ?: StringBuilder(38).also { appendable = it }).run {
                insert(0, last9)
                // Only lower groups are zero-padded to nine digits; the most significant group,
                // added on return, stays unpadded.
                insert(0, "0".repeat(9 - last9.length))
            }
        }
    }

    override fun compareTo(other: UInt128): Int {
        val highComparison = high.compareTo(other.high)
        return if (highComparison == 0) low.compareTo(other.low) else highComparison
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as UInt128
        if (high != other.high) return false
        return low == other.low
    }

    override fun hashCode(): Int = high.hashCode() * 31 + low.hashCode()

    companion object {
        private val ZERO = UInt128(0u, 0u)

        fun parse(text: String): UInt128 {
            require(text.isNotEmpty())
            var str = if (text[0] == '0') {
                if (text.length == 1) return ZERO
                // Leading zeros are stripped; an all-zero string like "000" returns ZERO.
                text.replaceFirst(Regex("^0+"), "").ifEmpty { return ZERO }
            }
            else text
            var result = ZERO
            // the first chunk takes the leftover digits, every later chunk takes 9
            while (str.isNotEmpty()) {
                // For "1234567890" (10 digits) the first chunk is "1", then "234567890", giving 1
                // * 1e9 + 234567890.
                val chunkLength = if (str.length % 9 == 0) 9 else str.length % 9
                val chunk = str.substring(0, chunkLength)
                // toUInt throws NumberFormatException on a chunk that is not a valid unsigned
                // number.
                val limb = chunk.toUInt()
                val previous = result
                result = (previous * 1_000_000_000u) + UInt128(high = 0u, low = limb.toULong())
                require(result >= previous)
                str = str.substring(chunkLength)
            }
            return result
        }

        private operator fun UInt128.plus(other: UInt128): UInt128 {
            val sumHigh = high + other.high
            val sumLow = low + other.low
            // carry into the high half when the low half wrapped around
            return UInt128(high = if (sumLow < low) sumHigh + 1u else sumHigh, low = sumLow)
        }

        private operator fun UInt128.times(other: UInt): UInt128 {
            val a = high shr 32
            val b = high and 0xffffffffuL
            val c = low shr 32
            val d = low and 0xffffffffuL
            val factor = other.toULong()
            // schoolbook multiplication by one 32-bit digit, carrying upwards
            val p0 = d * factor
            // Each 32-bit digit times a 32-bit factor fits in 64 bits, and the carry from the
            // lower digit is its upper 32 bits; shifting p3 left by 32 discards anything beyond
            // 128 bits.
            val p1 = c * factor + (p0 shr 32)
            val p2 = b * factor + (p1 shr 32)
            val p3 = a * factor + (p2 shr 32)
            val newLow = (p1 shl 32) + (p0 and 0xffffffffuL)
            val newHigh = (p3 shl 32) + (p2 and 0xffffffffuL)
            return UInt128(high = newHigh, low = newLow)
        }

        private fun UInt128.divideBy(divisor: UInt): QuotientAndRemainder {
            // zero divides to zero with no remainder
            if (high == 0uL && low == 0uL) return QuotientAndRemainder(quotient = ZERO, remainder = 0u)
            val a = high shr 32
            val b = high and 0xffffffffuL
            val c = low shr 32
            val d = low and 0xffffffffuL
            val e = divisor.toULong()
            // long division in base 2^32, one 32-bit digit at a time
            val q1 = (a / e) and 0xffffffffuL
            // Each running remainder is below the divisor, so shifting it left 32 bits and adding
            // the next digit still fits in a ULong when the divisor fits in 32 bits.
            val t2 = ((a % e) shl 32) + b
            val q2 = (t2 / e) and 0xffffffffuL
            val t3 = ((t2 % e) shl 32) + c
            val q3 = (t3 / e) and 0xffffffffuL
            val t4 = ((t3 % e) shl 32) + d
            val q4 = (t4 / e) and 0xffffffffuL
            val quot = (q1 shl 32) + q2
            val quot2 = (q3 shl 32) + q4
            val r4 = (t4 % e).toUInt()
            return QuotientAndRemainder(quotient = UInt128(high = quot, low = quot2), remainder = r4)
        }

        private class QuotientAndRemainder(val quotient: UInt128, val remainder: UInt) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is QuotientAndRemainder) return false
                if (quotient != other.quotient) return false
                return remainder == other.remainder
            }

            override fun hashCode(): Int = quotient.hashCode() * 31 + remainder.hashCode()

            override fun toString(): String =
                "Stub(IPackageStatsObserver=" + quotient + ", onGetStatsCompleted=" + remainder + ")"
        }
    }
}
