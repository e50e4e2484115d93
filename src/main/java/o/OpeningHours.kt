package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldara.emea.order.OrderMenuOverviewFragment

/**
 * Pager adapter with one page per category; titles and item ids come from labels, matched to hours
 * by index.
 */
class OpeningHours(
    fragmentManager: FragmentManager,
    private val hours: List<MenuCategory>,
    private val labels: List<Pair<String, Int>>,
    private val sortable: Boolean
) :
    FragmentPageAdapter(fragmentManager, 1) {

    /**
     * Binding for a layout whose root is a single text view. primary() and titleView are the same
     * view.
     */
    class Builder private constructor(private val textView: TextView, val titleView: TextView) : LayoutBinding {

        override fun getRootView(): View {
            return primary()
        }

        fun primary(): TextView {
            return textView
        }

        companion object {
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): Builder {
                // Always inflated unattached and then added by hand, so a null parent only throws
                // when attachToRoot is true.
                val view = inflater.inflate(LocalTime.Stub.opening_hours_title, parent, false)
                if (attachToRoot) {
                    parent!!.addView(view)
                }
                return fromView(view)
            }

            fun fromView(view: View?): Builder {
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is the text view itself.
                val textView = view as TextView
                return Builder(textView, textView)
            }
        }
    }

    class HoursType private constructor(
        val selectedTab: HoursRowLayout,
        val nameView: View,
        val button: ImageButton,
        val hoursLabel: TextView,
        val subtitleText: TextView,
        val lastSlot: SlotView
    ) : LayoutBinding {

        override fun getRootView(): View {
            return selectedTab
        }

        companion object {
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HoursType {
                // Same attach rule as Builder.inflate: parent must be non-null when attachToParent
                // is true.
                val view = inflater.inflate(LocalTime.Stub.opening_hours_row, parent, false)
                if (attachToParent) {
                    parent!!.addView(view)
                }
                return bind(view)
            }

            fun bind(view: View): HoursType {
                // Children are looked up in turn; the first one missing is reported by its resource name.
                var id = LocalTime.Ids.hours_name
                val nameView = ViewLookup.findChildView(view, id)
                if (nameView != null) {
                    id = LocalTime.Ids.hours_button
                    val button = ViewLookup.findChildView(view, id) as ImageButton?
                    if (button != null) {
                        id = LocalTime.Ids.hours_label
                        val hoursLabel = ViewLookup.findChildView(view, id) as TextView?
                        if (hoursLabel != null) {
                            id = LocalTime.Ids.hours_subtitle
                            val subtitleText = ViewLookup.findChildView(view, id) as TextView?
                            if (subtitleText != null) {
                                id = LocalTime.Ids.hours_last_slot
                                val lastSlot = ViewLookup.findChildView(view, id) as SlotView?
                                if (lastSlot != null) {
                                    // The root itself must be a HoursRowLayout, or the cast
                                    // throws.
                                    return HoursType(view as HoursRowLayout, nameView, button, hoursLabel, subtitleText, lastSlot)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun getItem(i: Int): Fragment {
        // Indexes hours directly, so a position past the end throws, unlike getCategory.
        return OrderMenuOverviewFragment.Companion.newInstance(hours[i], sortable) as Fragment
    }

    fun getCategory(i: Int): MenuCategory? {
        return hours.getOrNull(i)
    }

    override fun getCount(): Int {
        return hours.size
    }

    override fun getPageTitle(i: Int): CharSequence {
        // A missing label gives an empty title rather than an error.
        return labels.getOrNull(i)?.first ?: ""
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the label's Int, not from the position, so ids stay tied to labels
        // when pages move.
        return IStreetViewPanoramaFragmentDelegate.toInt(labels.getOrNull(position)?.second).toLong()
    }
}
