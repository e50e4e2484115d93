/*
 * Renders a place's opening hours as one inflated row per day inside the parent's days container,
 * with the first day styled as today. bind clears the container, and builds rows only for a Loaded
 * item with at least one day. createDayView formats the times, derives a weekday name from the
 * day's date string, inflates the row, and then sets which text lines are visible.
 */
package app

import android.view.LayoutInflater
import android.view.View
import app.R.LayoutIds
import app.R.StringIds
import com.jaldara.emea.base_kmm.data.vo.Day
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OpeningHoursViewHolder(private val parent: ParentHolder) : BaseViewHolder(parent.containerView) {

    private val inflater: LayoutInflater = LayoutInflater.from(parent.containerView.context)

    /**
     * Ordered to match Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so a
     * weekday value minus one is its index here.
     */
    private val dayNameIds = intArrayOf(
        StringIds.sunday,
        StringIds.monday,
        StringIds.tuesday,
        StringIds.wednesday,
        StringIds.thursday,
        StringIds.friday,
        StringIds.saturday
    )

    override fun bind(item: OpeningHoursItem) {
        super.bind(item)
        // Clearing runs before the Loaded check, so any other item state leaves the container
        // empty instead of keeping rows from an earlier bind.
        parent.daysContainer.removeAllViews()

        if (item !is OpeningHoursItem.Loaded) return

        val days = item.days
        if (days.isEmpty()) return
        // Only index 0 gets the today layout; every later day uses the regular one.
        parent.daysContainer.addView(createDayView(days[0], true))
        for (i in 1 until days.size) {
            parent.daysContainer.addView(createDayView(item.days[i], false))
        }
    }

    private fun createDayView(day: Day, today: Boolean): View {
        val dayOfWeek = dayName(day)
        // Both times are parsed and formatted even for closed days, though only the open branch
        // uses them.
        val openingTime = DateFormatter.format(DateFormatter.parse(day.openTime), DateFormatter.DateStyle.TIME)
        val closingTime = DateFormatter.format(DateFormatter.parse(day.closeTime), DateFormatter.DateStyle.TIME)

        val openingHours = if (day.isClosed) {
            itemView.context.getString(StringIds.closed)
        } else {
            itemView.context.getString(StringIds.timeRange, openingTime, closingTime)
        }

        val itemView = inflateDayRow(dayOfWeek, openingHours, today)
        addDayViews(itemView, today, day.isClosed)
        return itemView.root
    }

    private fun dayName(day: Day): String {
        // A null date yields an empty name.
        val date = day.date ?: return ""

        val cal = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.US)
        try {
            val parsed = format.parse(date) ?: return ""
            cal.time = parsed
        } catch (e: ParseException) {
            // After a ParseException the calendar keeps the current time, so the row shows the
            // current weekday.
            L.w(e.localizedMessage)
        }
        // For example, a date that falls on a Wednesday gives DAY_OF_WEEK 4, index 3, and the
        // wednesday string.
        return itemView.context.getString(dayNameIds[cal.get(Calendar.DAY_OF_WEEK) - 1])
    }

    private fun inflateDayRow(dayOfWeek: String, openingHours: String, today: Boolean): DayItemBinding {
        return DayItemBinding.inflate(
            inflater,
            parent.daysContainer,
            false
        ).apply {
            // Today rows fill line3/line4 and other rows fill line1/line2; addDayViews must show
            // the same pair.
            if (today) {
                line3.text = dayOfWeek
                line4.text = openingHours
            } else {
                line1.text = dayOfWeek
                line2.text = openingHours
            }
        }
    }

    // Hides every line of the row, then shows only the ones this day uses
    private fun addDayViews(dayItemBinding: DayItemBinding, today: Boolean, closed: Boolean) {

        val visibleViews: MutableList<View> = mutableListOf()
        // A closed day shows line6 (today) or line5 (other days) instead of the hours line; those
        // two lines get no text here.
        if (today) {
            visibleViews.add(dayItemBinding.line3)
            if (!closed) {
                visibleViews.add(dayItemBinding.line4)
            } else {
                visibleViews.add(dayItemBinding.line6)
            }
        } else {
            visibleViews.add(dayItemBinding.line1)
            if (closed) {
                visibleViews.add(dayItemBinding.line5)
            } else {
                visibleViews.add(dayItemBinding.line2)
            }
        }

        val allViews = arrayOf<View>(
            dayItemBinding.line1,
            dayItemBinding.line2,
            dayItemBinding.line3,
            dayItemBinding.line4,
            dayItemBinding.line5,
            dayItemBinding.line6
        )

        for (view in allViews) {
            view.hide()
        }

        for (view in visibleViews) {
            view.show()
        }
    }

    companion object {
        val layoutId: Int = LayoutIds.itemOpeningHours
    }
}
