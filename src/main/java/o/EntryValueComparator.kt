/*
 * Orders map entries by their values, read as nullable Int. CalendarLabels.monthNames uses it to
 * put month names in month-number order. Both arguments must be Map.Entry objects whose values are
 * Int or null; otherwise the casts throw ClassCastException.
 */
package o

import kotlin.comparisons.compareValues

class EntryValueComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val i = counterA + 125
        counterB = i % 128
        val result: Int
        if (i % 2 == 0) {
            // compareValues places null before any number. For example, entry values 0 and 11 give
            // a negative result, so the 0 entry comes first.
            result = compareValues((o1 as Map.Entry<*, *>).value as Int?,
                    (o2 as Map.Entry<*, *>).value as Int?)
        } else {
            result = compareValues((o1 as Map.Entry<*, *>).value as Int?,
                    (o2 as Map.Entry<*, *>).value as Int?)
            (null as Any).hashCode()
        }
        val i1 = counterA + 51
        counterB = i1 % 128
        if (i1 % 2 != 0) {
            (null as Array<Any>).size
        }
        return result
    }

    companion object {
        // Rolling counters that select between code paths.
        private var counterB: Int = 0

        private var counterA: Int = 1
    }
}
