/*
 * Describes card brands by number-prefix regex, an inclusive number-length range and a
 * security-code length range. detectType picks a brand from a number, and validate checks length,
 * pattern and the Luhn checksum, in that order.
 */
package com.jaldara.emea.domain.models.consts

import android.text.TextUtils
import java.util.regex.Pattern

enum class CreditCardType constructor(val id: String, regex: String, private val mMinCardLength: Int, private val mMaxCardLength: Int, val minSecurityCodeLength: Int, val maxSecurityCodeLength: Int) {

    VISA("visa", "^4\\d*", 16, 16, 3, 3),
    MASTERCARD("mastercard", "^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)\\d*", 16, 16, 3, 3),
    DISCOVER("discover", "^(6011|65|64[4-9]|622)\\d*", 16, 16, 3, 3),
    AMEX("amex", "^3[47]\\d*", 15, 15, 4, 4),
    DINERS_CLUB("diners", "^(36|38|30[0-5])\\d*", 14, 14, 3, 3),
    JCB("jcb", "^35\\d*", 16, 16, 3, 3),
    MAESTRO("maestro", "^(5018|5020|5038|6020|6304|6703|6759|676[1-3])\\d*", 12, 19, 3, 3),
    UNIONPAY("unionpay", "^62\\d*", 16, 19, 3, 3),
    UNKNOWN("unknown", "\\d+", 12, 19, 3, 3),
    EMPTY("empty", "^$", 12, 19, 3, 3),
    POSTFINANCE("PostFinance Card", "", 20, 20, 3, 3);

    val pattern: Pattern = Pattern.compile(regex)


    fun validate(number: String): Boolean {
        if (TextUtils.isEmpty(number)) {
            return false
        }

        // The length bounds are inclusive, so VISA accepts exactly 16 digits.
        if (number.length < mMinCardLength || number.length > mMaxCardLength) {
            return false
        }

        val matcher = pattern.matcher(number)
        return if (!matcher.matches()) {
            false
        } else {
            // Every pattern admits only digits, and the empty string was already rejected above,
            // so isValidLuhn cannot throw here.
            CreditCardType.isValidLuhn(number)
        }

    }

    companion object {

        fun detectType(number: String): CreditCardType {
            // Returns the first type, in declaration order, whose pattern matches the whole
            // number. For example, "6221" gives DISCOVER rather than UNIONPAY, and a number
            // containing a non-digit matches nothing and falls through to EMPTY.
            for (value in CreditCardType.values()) {
                if (value.pattern.matcher(number).matches()) {
                    return value
                }
            }
            return EMPTY
        }

        fun isValidLuhn(value: String): Boolean {
            var sum1 = 0
            var sum2 = 0
            val revStr = StringBuffer(value).reverse().toString()
            for (i in revStr.indices) {
                val current = revStr[i]
                if (!Character.isDigit(current)) {
                    throw IllegalArgumentException(String.format("Not a digit: '%s'", current))
                }

                val digit = current.digitToIntOrNull() ?: -1

                if (i % 2 == 0) {
                    sum1 += digit
                } else {
                    // Digits are counted from the right. Each second digit is doubled, and
                    // digit*2%10 + digit/5 gives the digit sum of the result, for example 7 gives
                    // 4 + 1 = 5. With "18" the sum is 8 + 2 = 10, so it passes.
                    sum2 += digit * 2 % 10 + digit / 5
                }
            }

            return (sum1 + sum2) % 10 == 0
        }
    }
}
