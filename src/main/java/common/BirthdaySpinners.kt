package common

import android.content.Context
import java.text.DateFormatSymbols

/** The two birthday lists: days 1 to 31 and the months by name; each selection is its number (1-based). */
class BirthdaySpinners(context: Context, private val day: DropdownField, private val month: DropdownField) {
    init {
        day.setItems((1..31).map { it.toString() }, null, null)
        month.setItems(DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }, null, null)
    }

    fun daySelection(): Int? = day.selectedPosition()?.plus(1)

    fun monthSelection(): Int? = month.selectedPosition()?.plus(1)
}
