/*
 * A Robolectric screen test of the order tab and a view-tree text helper shared by the order
 * tests. OrderHostActivity.screen is set to a fragment factory before the host is built. The test
 * then polls until the TabLayout has its four tabs and the menu's category names are on screen.
 * texts() walks a view tree depth-first and collects the text of each visible TextView.
 */
package order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaldara.emea.order.OrderContainerFragment
import com.jaldara.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stores.waitUntil

/** The order tab shows the seeded menu by category, with the featured, previous and favourites tabs. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MenuScreenTest : OrderTestSetup() {
    @Test
    fun theMenuTabListsTheCategories() {
        // The factory must be set before buildActivity, because the host reads it when it is
        // created.
        OrderHostActivity.screen = { OrderContainerFragment() }
        val activity = Robolectric.buildActivity(OrderHostActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The tab count reaches 4 only once the order container has attached its pager's tabs, so
        // it is polled rather than read at once.
        assertTrue(waitUntil { tabs != null && tabs.tabCount == 4 })
        assertEquals(listOf("Menu", "Featured", "Previous", "Favourites"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("menu rows", waitUntil { texts(activity.window.decorView).containsAll(listOf("Hot Coffee", "Cold Drinks", "Tea", "Food")) })
        shot(activity, "menu")
    }
}

/** The texts of the visible text views under [view]. */
fun texts(view: View): List<String> = when {
    // A view that is GONE or INVISIBLE hides its whole subtree, since recursion stops there even
    // if children are themselves visible.
    view.visibility != View.VISIBLE -> emptyList()
    // Buttons are TextViews, so button labels such as "Remove" or "Add" are collected too.
    view is TextView -> listOf(view.text.toString())
    // Children are visited in index order, so texts come out in layout-tree order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@Suppress("unused")
private fun RecyclerView.count() = adapter?.itemCount ?: 0
