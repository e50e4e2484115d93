/*
 * Checks a card expiry month and year by comparing two-digit years against one shared Calendar.
 * The static isValid delegates to the single instance built when the class loads. validate parses
 * both strings, requires a month from 1 to 12, rejects a month already past in the current year,
 * and allows at most 20 years ahead, reading low years as the next century.
 */
package o

import java.util.Calendar
import kotlin.text.toIntOrNull

class ExpiryDateValidator private constructor(private val calendar: Calendar) {

    companion object {
        private const val CARD_EXPIRY_DATE_MAX_YEARS_IN_FUTURE = 20

        /**
         * Calendar.getInstance() captures the time at creation, so currentMonth and currentYear
         * report that moment rather than the time of each call.
         */
        private val instance = ExpiryDateValidator(Calendar.getInstance())

        fun getInstance(): ExpiryDateValidator {
            return instance
        }

        fun isValid(month: String, year: String): Boolean {
            return instance.validate(month, year)
        }
    }

    private fun validate(month: String, year: String): Boolean {
        val monthValue: Int? = month.toIntOrNull()

        // Accepts two-digit years or four-digit years, of which only the last two digits count
        val yearValue: Int? = when (year.length) {
            2 -> year.toIntOrNull()
            4 -> year.substring(2).toIntOrNull()
            else -> null
        }

        return if (monthValue != null && yearValue != null) {
            monthValue in 1..12 &&
                if ((yearValue == currentYear() && monthValue < currentMonth()).not()) {
                    // A two-digit year below the current one is taken as belonging to the next century
                    if (yearValue < currentYear()) {
                        // If currentYear() is 95, year 10 gives 110 - 95 = 15, which is within 20
                        // and passes, while year 50 gives 55 and fails.
                        if ((yearValue + 100) - currentYear() <= CARD_EXPIRY_DATE_MAX_YEARS_IN_FUTURE) {
                            true
                        } else {
                            false
                        }
                    } else {
                        if (yearValue <= currentYear() + CARD_EXPIRY_DATE_MAX_YEARS_IN_FUTURE) {
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
        } else {
            false
        }
    }

    private fun currentMonth(): Int {
        // Calendar.MONTH is zero-based, so adding 1 matches the 1 to 12 range of the parsed month.
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun currentYear(): Int {
        return calendar.get(Calendar.YEAR) % 100
    }
}
