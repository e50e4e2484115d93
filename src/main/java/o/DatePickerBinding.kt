/*
 * Wraps the inflated date_picker layout: the companion's inflate builds the root LinearLayout, and
 * the constructor finds the month and year lists in it once.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/date_picker (the expiry picker's month and year lists). */
class DatePickerBinding private constructor(@JvmField val rootLayout: LinearLayout) : ViewBinding {
    @JvmField val monthList: ListView = rootLayout.findViewById(R.id.monthList)
    @JvmField val yearList: ListView = rootLayout.findViewById(R.id.yearList)

    override fun getRoot(): View = rootLayout

    /**
     * Inflates with no parent and without attaching, so the caller adds the root to its own
     * container; the cast throws if the layout's root is not a LinearLayout.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DatePickerBinding(inflater.inflate(R.layout.date_picker, null, false) as LinearLayout)
    }
}
