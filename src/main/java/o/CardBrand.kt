package o

import com.jaldara.uk.R

/** A card scheme: told from the number's prefix, with its number and security-code lengths. */
enum class CardBrand(private val numberLength: Int, private val securityCodeLength: Int, val labelRes: Int) {
    VISA(16, 3, R.string.brand_visa),
    MASTERCARD(16, 3, R.string.brand_mastercard),
    AMEX(15, 4, R.string.brand_amex),
    DISCOVER(16, 3, R.string.brand_discover);

    fun getMinSecurityCodeLength(): Int = securityCodeLength

    fun getMaxSecurityCodeLength(): Int = securityCodeLength

    /** The full number: the brand's length and a valid check digit. */
    fun validate(number: String): Boolean {
        val digits = number.filter { !it.isWhitespace() }
        return digits.all { it.isDigit() } && digits.length == numberLength && luhn(digits)
    }

    companion object {
        /** The brand a (partial) number belongs to, or null while it can't be told. */
        fun detect(number: String): CardBrand? {
            val digits = number.filter { it.isDigit() }
            fun prefix(n: Int) = digits.take(n).toIntOrNull() ?: -1
            return when {
                digits.startsWith("4") -> VISA
                prefix(2) in 51..55 || prefix(4) in 2221..2720 -> MASTERCARD
                prefix(2) == 34 || prefix(2) == 37 -> AMEX
                digits.startsWith("6011") || digits.startsWith("65") || prefix(3) in 644..649 -> DISCOVER
                else -> null
            }
        }

        fun luhn(digits: String): Boolean {
            var sum = 0
            digits.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
