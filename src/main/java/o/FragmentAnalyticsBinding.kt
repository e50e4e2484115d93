/*
 * Wraps an inflated fragment_analytics view, keeping its root and its analyticsSwitch.
 */
package o

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_analytics. */
class FragmentAnalyticsBinding private constructor(private val root: View, val analyticsSwitch: SwitchCompat) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * JvmStatic lets Java code call bind without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAnalyticsBinding(view, view.findViewById(R.id.analyticsSwitch))
    }
}
