package order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ProductDetailContract
import com.jaldara.emea.order.OrderContainerFragment
import com.jaldara.emea.order.productdetail.presentation.ProductDetailActivity
import com.jaldara.uk.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.CartDataSource
import o.FavouritesRepository
import o.OrderDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import shared.MenuCategory

/** A category (and back out of it), the menu search (from the order toolbar's action), and products customised and added to the basket. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderScreensTest : OrderTestSetup() {
    private fun orderTab(): android.app.Activity {
        OrderHostActivity.screen = { OrderContainerFragment() }
        val activity = Robolectric.buildActivity(OrderHostActivity::class.java).setup().get()
        assertTrue(waitFor { texts(activity.window.decorView).contains("Hot Coffee") })
        return activity
    }

    @Test
    fun aCategoryShowsItsNameWithItsCountAndItsProducts() {
        val activity = orderTab()
        row(activity.window.decorView, "Hot Coffee").performClick()
        assertShows(activity.window.decorView, "Caffe Latte", "Cappuccino", "Flat White", "Americano")
        val toolbar = find(activity.window.decorView) { it is Toolbar && it.id == R.id.toolbar && it.title?.contains("(") == true } as Toolbar
        assertEquals("Hot Coffee (4)", toolbar.title)
        shot(activity, "category")
        // Back, as the main screen asks its tab (BaseFragment.isEnabled), closes the category and stays on the tab.
        val tab = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("screen") as com.jaldara.emea.ui.fragments.BaseFragment
        assertTrue(tab.isEnabled)
        assertTrue(waitFor { !texts(activity.window.decorView).contains("Hot Coffee (4)") && texts(activity.window.decorView).contains("Hot Coffee") })
    }

    @Test
    fun theSearchFindsProductsByNameAndShowsTheEmptyViewOtherwise() {
        val activity = orderTab() as androidx.fragment.app.FragmentActivity
        val container = activity.supportFragmentManager.findFragmentByTag("screen")!!
        // The search action on the order tabs' toolbar opens the search.
        assertTrue(waitFor { find(activity.window.decorView) { it.id == R.id.action_search } != null })
        find(activity.window.decorView) { it.id == R.id.action_search }!!.performClick()
        waitFor { container.childFragmentManager.findFragmentByTag("tag_menu_search_fragment")?.view != null }
        val search = container.childFragmentManager.findFragmentByTag("tag_menu_search_fragment")!!.requireView()
        search.findViewById<EditText>(R.id.search_edit_text).setText("  LATTE ")
        assertShows(search, "Caffe Latte", "Iced Latte", "Chai Tea Latte")
        search.findViewById<EditText>(R.id.search_edit_text).setText("pizza")
        // No result: the list turns to the suggestions (products of earlier orders), or with none
        // of those to the empty view.
        assertTrue(waitFor {
            val suggestions = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0
            search.findViewById<TextView>(R.id.titleText).text == "Suggestions" && !texts(search).contains("Iced Latte") &&
                (suggestions > 0) != (search.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE)
        })
    }

    @Test
    fun twoProductsAreCustomisedAndAddedToTheBasket() = runBlocking {
        get<OrderDataRepository>(OrderDataRepository::class.java).syncMenus()
        val store = get<FavouritesRepository>(FavouritesRepository::class.java)
        val menu = store.observeMenusByQuery(MenuCategory.MENU).first().map { it.toOrderMenuViewData() }
        val latte = menu.first().products!!.first { it.name.text == "Caffe Latte" }
        val americano = menu.first().products!!.first { it.name.text == "Americano" }
        val cart = get<CartDataSource>(CartDataSource::class.java)

        // A latte with oat milk and an extra shot.
        val first = openProduct(ProductDetailContract.forMenu(latte.menuId.value))
        tapRow(first, "Milk", "Change")
        tapRow(first, "Espresso shots", "+")
        assertShows(first.window.decorView, "Oat milk", "1")
        shot(first, "product")
        first.findViewById<View>(R.id.addToOrderButton).performClick()
        assertTrue(waitFor { first.isFinishing })

        // An americano in large (the default is medium, the sizes go small, medium, large).
        val second = openProduct(ProductDetailContract.forMenu(americano.menuId.value))
        tapRow(second, "Size", "Change")
        assertTrue(waitFor { texts(second.window.decorView).contains("Large") })
        second.findViewById<View>(R.id.addToOrderButton).performClick()
        assertTrue(waitFor { second.isFinishing })

        val basket = cart.observeCart().first()
        assertEquals(listOf("11002", "14003"), basket.map { it.productId.value })
        assertEquals(listOf("9020", "9120"), basket[0].customisations.map { it.sku }.sorted())
    }

    private fun openProduct(extras: android.os.Bundle): ProductDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.addToOrderButton) != null && texts(activity.window.decorView).contains("Milk") })
        return activity
    }

    /** Taps the button [label] in the row titled [title]. */
    private fun tapRow(activity: android.app.Activity, title: String, label: String) {
        val row = row(activity.window.decorView, title)
        find(row) { it is TextView && it.text.toString().equals(label, ignoreCase = true) && it.id != R.id.row_title }!!.performClick()
        waitFor(300) { false }
    }
}

/** The first view under [view] (itself included) that [test] accepts. */
fun find(view: View, test: (View) -> Boolean): View? {
    if (test(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
    return null
}

/** The list row (holding row_title and its actions) titled [title]. */
fun row(root: View, title: String): ViewGroup = find(root) { view ->
    view is ViewGroup && view.findViewById<View>(R.id.row_action1)?.parent == view && view.findViewById<TextView>(R.id.row_title)?.text == title
} as ViewGroup

/** Waits until [root] shows all [expected] texts; the failure names what it shows. */
fun assertShows(root: View, vararg expected: String) {
    if (!waitFor { texts(root).containsAll(expected.toList()) }) throw AssertionError("expected ${expected.toList()} in ${texts(root)}")
}
