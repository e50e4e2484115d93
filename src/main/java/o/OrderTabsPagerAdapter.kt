/*
 * Supplies order menu pages, one OrderMenuOverviewFragment per category, plus two view bindings
 * for opening hours layouts. The page count follows categories, while titles and item ids come
 * from labels, so the two lists may differ in length and missing labels fall back to defaults.
 * Builder binds a layout whose root is a TextView; HoursType binds a row layout and fails on the
 * first child it cannot find.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.order.OrderMenuOverviewFragment
import com.jaldara.uk.R
import shared.MenuCategory

/**
 * Pager adapter with one page per category; titles and item ids come from labels, matched to
 * categories by index.
 */
class OrderTabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val categories: List<MenuCategory>,
    private val labels: List<Pair<String, Int>>,
    private val sortable: Boolean
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both properties hold the same TextView; the private constructor leaves inflate and fromView
     * as the only ways to build one.
     */
    class Builder private constructor(private val textView: TextView, val titleView: TextView) : ViewBinding {

        override fun getRoot(): View {
            return primary()
        }

        fun primary(): TextView {
            return textView
        }

        companion object {
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): Builder {
                // Inflating unattached and then adding by hand keeps the returned view as the
                // layout root rather than the parent; with attachToRoot true, a null parent
                // throws.
                val view = inflater.inflate(R.layout.opening_hours_title, parent, false)
                if (attachToRoot) {
                    parent!!.addView(view)
                }
                return fromView(view)
            }

            /**
             * A null view throws with the message rootView; a root that is not a TextView throws
             * ClassCastException at the cast.
             */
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
        val selectedTab: LinearLayout,
        val nameView: View,
        val button: ImageButton,
        val hoursLabel: TextView,
        val subtitleText: TextView,
        val lastSlot: TextView
    ) : ViewBinding {

        override fun getRoot(): View {
            return selectedTab
        }

        companion object {
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HoursType {
                // Same inflate-then-add pattern as Builder, so bind always receives the row root.
                val view = inflater.inflate(R.layout.opening_hours_row, parent, false)
                if (attachToParent) {
                    parent!!.addView(view)
                }
                return bind(view)
            }

            fun bind(view: View): HoursType {
                // Children are looked up in turn; the first one missing is reported by its resource name.
                var id = R.id.hours_name
                val nameView = view.findViewById<View>(id)
                if (nameView != null) {
                    id = R.id.hours_button
                    // A child found under the id but of another type throws ClassCastException
                    // rather than the missing-view error.
                    val button = view.findViewById<View>(id) as ImageButton?
                    if (button != null) {
                        id = R.id.hours_label
                        val hoursLabel = view.findViewById<View>(id) as TextView?
                        if (hoursLabel != null) {
                            id = R.id.hours_subtitle
                            val subtitleText = view.findViewById<View>(id) as TextView?
                            if (subtitleText != null) {
                                id = R.id.hours_last_slot
                                val lastSlot = view.findViewById<View>(id) as TextView?
                                if (lastSlot != null) {
                                    // The root itself must be a LinearLayout, or the cast
                                    // throws.
                                    return HoursType(view as LinearLayout, nameView, button, hoursLabel, subtitleText, lastSlot)
                                }
                            }
                        }
                    }
                }
                // id still holds the last id tried, which is the missing one: if hours_label is
                // absent, id was set to it at that step, so the message names it.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun getItem(i: Int): Fragment {
        // Indexes categories directly, so a position past the end throws, unlike getCategory.
        return OrderMenuOverviewFragment.Companion.newInstance(categories[i], sortable)
    }

    fun getCategory(i: Int): MenuCategory? {
        // Out-of-range positions give null instead of throwing.
        return categories.getOrNull(i)
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getPageTitle(i: Int): CharSequence {
        // A position without a label gets an empty title.
        return labels.getOrNull(i)?.first ?: ""
    }

    override fun getItemId(position: Int): Long {
        // Every position without a label gets id 0, so those positions share one id.
        return (labels.getOrNull(position)?.second ?: 0).toLong()
    }
}
