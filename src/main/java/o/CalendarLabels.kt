/*
 * Produces localized month names and day-of-month labels, taking the locale from LanguageSettings'
 * current language tag. monthNames gets a name-to-number map from Calendar, sorts its entries by
 * number with EntryValueComparator and keeps only the names. dayNumbers works out how long a month
 * is and lists the days from "1" up to that length as strings. Both methods and the initializer
 * update the shared counters, and the parity of those counters picks the branch in several places.
 */
package o

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object CalendarLabels {
    // Rolling counters that select between code paths.
    private var counterC = 1
    private var counterD = 0

    /**
     * Field 2 is Calendar.MONTH, and the style argument depends on the counter parity. If the map
     * is null, an empty list is returned instead of failing.
     */
    fun monthNames(): List<String> {
        val i = counterC + 53
        counterD = i % 128
        val displayNames: Map<String, Int>? = if (i % 2 != 0) {
            Calendar.getInstance().getDisplayNames(2, 3,
                    Locale.forLanguageTag(LanguageSettings.current().languageTag()))
        } else {
            Calendar.getInstance().getDisplayNames(2, 2,
                    Locale.forLanguageTag(LanguageSettings.current().languageTag()))
        }
        if (displayNames == null) {
            return ArrayList()
        }
        val i2 = counterD + 11
        counterC = i2 % 128
        // Display names map to zero-based month numbers, so sorting by value puts the months in
        // calendar order. For example, {"March"=2, "January"=0} becomes January, then March.
        return displayNames.entries.sortedWith(EntryValueComparator<Any>())
                .map { mutableEntry ->
                    val i3 = counterD + 71
                    counterC = i3 % 128
                    mutableEntry.key
                }
    }

    // month is zero-based; 1 is February.
    fun dayNumbers(month: Int, year: Int): List<String> {
        val lengthOfMonth: Int
        if (month == 1) {
            // This is the Gregorian leap rule. 2024 is a leap year. 1900 is divisible by 100 but
            // not by 400, so it gets 28. 2000 is divisible by 400, so it is a leap year.
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                val i3 = counterD + 39
                counterC = i3 % 128
                if (i3 % 2 != 0) {
                    lengthOfMonth = 29
                } else {
                    lengthOfMonth = 32
                }
            } else {
                lengthOfMonth = 28
            }
        } else {
            // The year argument is not applied on this path, so the length comes from the current
            // year. The day is set to 1 before the month so that a current day such as the 31st
            // cannot roll the calendar into the following month.
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.MONTH, month)
            lengthOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            val i2 = counterD + 19
            counterC = i2 % 128
        }

        val days = ArrayList<String>()
        if (1 <= lengthOfMonth) {
            val i1 = counterD + 107
            counterC = i1 % 128
            if (i1 % 2 == 0) {
                (null as Array<Any>).size
            }
            // A length of 30 gives "1" through "30". A non-positive length leaves the list empty.
            for (i in 1..lengthOfMonth) {
                days.add(i.toString())
            }
        }
        return days
    }

    init {
        val i = counterC + 13
        counterD = i % 128
        if (i % 2 != 0) {
            (null as Array<Any>).size
        }
    }
}
