/*
 * Holds the inflated pay_fragment root and looks up its five views once, at construction, so
 * callers read fields instead of searching the tree again.
 */
package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jaldara.uk.R

/** Views of layout/pay_fragment. */
class PayFragmentBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val titleText: TextView = view.findViewById(R.id.titleText)
    @JvmField val balanceText: TextView = view.findViewById(R.id.balanceText)
    @JvmField val actionIcon: ImageView = view.findViewById(R.id.actionIcon)
    @JvmField val tabs: TabLayout = view.findViewById(R.id.tabs)
    @JvmField val pager: ViewPager = view.findViewById(R.id.pager)

    override fun getRoot(): View = view

    companion object {
        /**
         * The constructor is private, so bind is how instances are made. A root missing any of
         * these ids yields a platform-typed null that fails Kotlin's non-null check, so bind
         * throws.
         */
        @JvmStatic
        fun bind(view: View) = PayFragmentBinding(view)
    }
}
