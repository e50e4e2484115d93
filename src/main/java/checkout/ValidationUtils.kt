/*
 * Helpers for card input: a presence check, a Luhn checksum, grouping a card number by its type's
 * length, an expiry range check and expiry parsing. Formatting and parsing first strip separators
 * through CardInputUtils, then choose their behaviour by the remaining length.
 */
package checkout

import io.card.payment.CardType
import java.text.CharacterIterator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.util.Calendar
import java.util.Date

object ValidationUtils {

    fun requireProvided(value: Any?, label: String) {
        // Only null fails, with IllegalArgumentException, so an empty string passes this check.
        require(value != null) { "Expected $label to be provided but was not" }
    }

    /**
     * Attribute indices and the matching attribute resource ids.
     */
    object Types {
        const val TYPE_NONE = 0
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3

        @JvmField
        val ids = intArrayOf(2130968843, 2130968844, 2130968845, 2130968846)
    }

    open class CardUtils {
        companion object {
            @JvmStatic
            fun isValidLuhn(s: String): Boolean {

                // Row 0 keeps the digit, row 1 holds the doubled digit reduced to a single digit.
                val luhnDoubled = arrayOf(intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), intArrayOf(0, 2, 4, 6, 8, 1, 3, 5, 7, 9))

                var sum = 0
                val itr = StringCharacterIterator(s)
                // The walk starts at the last character, so i counts positions from the right and
                // every odd position takes the doubled row. For example, 79927398713 sums to 70
                // and is valid. An empty string skips the loop, leaves sum at 0 and returns true.
                itr.last()
                var i = 0
                while (itr.current() != CharacterIterator.DONE) {
                    if (itr.current().isDigit())
                        // Any non-digit, a space included, returns false at once, so separators
                        // must be removed before calling. Char minus '0' gives the digit as an Int
                        // index.
                        sum += luhnDoubled[i and 1][itr.current() - '0']
                    else
                        return false

                    itr.previous()
                    i++
                }

                return sum % 10 == 0
            }

            @JvmStatic
            fun formatCardNumber(s: String): String {
                return formatCardNumber(s, true, null)
            }

            @JvmStatic
            fun formatCardNumber(s: String, stripSeparators: Boolean, presetCardType: CardType?): String {
                val digitsOnly = if (stripSeparators) CardInputUtils.stripSeparators(s) else s

                // A preset card type skips detecting the type from the digits.
                val cardType = presetCardType ?: CardType.fromCardNumber(digitsOnly)
                val maxLength = cardType.numberLength()
                var formatted: String? = null
                // The number is regrouped only when its digit count exactly equals the type's
                // length and that length is 15 or 16. Otherwise the untouched input s is returned,
                // not the stripped digits.
                if (digitsOnly.length == maxLength) {
                    if (maxLength == 16) {
                        formatted = formatSixteenDigits(digitsOnly)
                    } else if (maxLength == 15) {
                        formatted = formatFifteenDigits(digitsOnly)
                    }
                }

                return formatted ?: s
            }

            private fun formatFifteenDigits(digits: String): String {
                val formatted = StringBuilder()
                for (i in 0..14) {
                    // Groups the digits 4-6-5, so 378282246310005 becomes "3782 822463 10005".
                    if (i == 4 || i == 10) {
                        formatted.append(' ')
                    }
                    formatted.append(digits[i])
                }
                return formatted.toString()
            }

            private fun formatSixteenDigits(digits: String): String {
                val formatted = StringBuilder()
                for (i in 0..15) {
                    // Inserts a space before each group of four after the first, giving 4-4-4-4.
                    if (i != 0 && i % 4 == 0) {
                        formatted.append(' ')
                    }
                    formatted.append(digits[i])
                }
                return formatted.toString()
            }

            @JvmStatic
            fun isValidExpiry(month: Int, year: Int): Boolean {
                if (month in 1..12) {
                    val calendar = Calendar.getInstance()
                    val currentYear = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, hence the +1 when it is compared with the 1-12
                    // month.
                    val currentMonth = calendar.get(Calendar.MONTH)
                    val maxYear = currentYear + 15
                    // The accepted range runs from the current month through any month of
                    // currentYear+15. If the current year is Y and the month is March, month 2 of
                    // Y fails, month 3 of Y passes, and Y+16 fails. A two-digit year is always
                    // below currentYear and fails.
                    return !(year < currentYear || year == currentYear && month < currentMonth + 1 || year > maxYear)
                }
                return false
            }

            @JvmStatic
            fun getDateFormat(inputLength: Int): SimpleDateFormat? {
                var sdf: SimpleDateFormat? = null
                when (inputLength) {
                    // Four digits are read as MM and two-digit yy; SimpleDateFormat places yy
                    // within 80 years before and 20 after the format's creation. Six digits are
                    // read as MM and a four-digit year; any other length gives null.
                    4 -> sdf = SimpleDateFormat("MMyy")
                    6 -> sdf = SimpleDateFormat("MMyyyy")
                }
                return sdf
            }

            @JvmStatic
            fun parseExpiryDate(s: String): Date? {

                var date: Date? = null
                val digitsOnly = CardInputUtils.stripSeparators(s)
                val sdf = getDateFormat(digitsOnly.length)
                if (sdf != null) {
                    try {
                        // Non-lenient parsing throws for a month such as 13 instead of rolling it
                        // into the next year, and that throw becomes null.
                        sdf.isLenient = false
                        date = sdf.parse(digitsOnly)
                    } catch (e: ParseException) {
                        return null
                    }

                }

                // The result is also null when the stripped input is neither 4 nor 6 characters
                // long.
                return date
            }
        }
    }
}
