/*
 * Robolectric tests of the order tab's Favourites and Previous lists, the order's store bar, and
 * order preferences. tab() builds OrderHostActivity with OrderContainerFragment, waits for a tab
 * with the given title and selects it. list() then picks that tab's RecyclerView by its adapter
 * class. placeOrder() drives one order through products status, processing, pricing and
 * SubmitOrderUseCase without any screen, so a previous order exists on the server before the
 * Previous tab opens. Favourites and preferences are checked both on screen and by reading back
 * from the repositories the app itself uses.
 */
package order

import android.content.Intent
import android.view.View
import app.ProductDetailContract
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.order.OrderContainerFragment
import com.google.android.material.tabs.TabLayout
import com.jaldara.emea.order.previous.OrderReceiptActivity
import com.jaldara.emea.order.productdetail.presentation.ProductDetailActivity
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.TenderDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.emea.order_kmm.data.vo.toCartPricing
import com.jaldara.emea.order_kmm.data.vo.toCartStatus
import com.jaldara.emea.order_kmm.data.vo.viewdata.CartState as Pipeline
import com.jaldara.uk.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.CartDataSource
import o.ConfigStore
import o.FavouritesRepository
import o.OrderDataRepository
import o.SelectionType
import o.StoreSelection
import o.SubmitOrderUseCase
import o.SubmitOrderUseCaseParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shared.MenuCategory
import java.util.Locale

/** Favourites, previous orders and their receipt, the order's store, order preferences (also as the first-run milk page sets them). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderFlowsTest : OrderTestSetup() {
    /**
     * Resolves a dependency from the global Koin container by the reified class.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /** The order tab with its tab [title] (Favourites, Previous) chosen. */
    private fun tab(title: String): android.app.Activity {
        OrderHostActivity.screen = { OrderContainerFragment() }
        val activity = Robolectric.buildActivity(OrderHostActivity::class.java).setup().get()
        // The TabLayout is located by searching the whole window, because it is added by a
        // fragment after setup. The wait ends once any of its tabs carries the title.
        assertTrue(waitFor { find(activity.window.decorView) { it is TabLayout && (0 until it.tabCount).any { i -> it.getTabAt(i)?.text == title } } != null })
        val tabs = find(activity.window.decorView) { it is TabLayout } as TabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // The predicate never holds, so this only leaves time for the selected page to load.
        waitFor(500) { false }
        return activity
    }

    /** The list of the tab whose rows [adapter] makes. */
    private fun list(activity: android.app.Activity, adapter: Class<*>): View =
        find(activity.window.decorView) { it is androidx.recyclerview.widget.RecyclerView && adapter.isInstance(it.adapter) }!!

    private fun serverFavourites(): List<String> = runBlocking {
        // Server favourites without a product id are dropped, and a missing list counts as empty.
        koin<app.OrderRepository>().fetchFavouriteProducts().favouriteProducts.orEmpty().mapNotNull { it.item.productId }
    }

    @Test
    fun aProductIsMarkedFavouriteOnItsScreenAndUnmarkedFromTheFavouritesTab() {
        signIn()
        runBlocking { koin<OrderDataRepository>().syncMenus() }
        val americano = runBlocking {
            // The Americano is taken from the first MENU category, so the menus must be synced
            // first.
            koin<FavouritesRepository>().observeMenusByQuery(MenuCategory.MENU).first().map { it.toOrderMenuViewData() }
                .first().products!!.first { it.name.text == "Americano" }
        }
        // The product screen is opened with the extras ProductDetailContract builds from the menu
        // id.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtras(ProductDetailContract.forMenu(americano.menuId.value))
        val product = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        assertShows(product.window.decorView, "Americano", "Favourite")
        // The button's label flips from "Favourite" to "Unfavourite" once marked.
        product.findViewById<View>(R.id.favouriteButton).performClick()
        assertShows(product.window.decorView, "Unfavourite")
        // Matched by the "140" prefix of the Americano's id, "14003", not by the full id.
        assertTrue(waitFor { serverFavourites().any { it.startsWith("140") } })

        val favourites = tab("Favourites")
        assertTrue(waitFor { find(favourites.window.decorView) { it is androidx.recyclerview.widget.RecyclerView && it.adapter is common.FavouritesAdapter } != null })
        val favouritesList = list(favourites, common.FavouritesAdapter::class.java)
        assertShows(favouritesList, "Caffe Latte", "Americano")
        shot(favourites, "favourites")
        val row = row(favouritesList, "Americano")
        // Only a visible Button reading "Remove", in any case, within the Americano's row is
        // pressed.
        find(row) { it is android.widget.Button && it.visibility == View.VISIBLE && (it as android.widget.Button).text.toString().equals("Remove", true) }!!.performClick()
        assertTrue(waitFor { serverFavourites().none { it.startsWith("140") } })
        assertTrue(waitFor { !texts(favouritesList).contains("Americano") })
        // After removal only "11002" is left, the latte's id, which was already a favourite and
        // shown in the list.
        assertEquals(listOf("11002"), serverFavourites())
    }

    /** An order placed through the app's own classes: status, pricing at Hayes Drive-thru, then pm-1. */
    private fun placeOrder(vararg productIds: String): String = runBlocking {
        koin<OrderDataRepository>().syncMenus()
        val catalogue = koin<FavouritesRepository>()
        val lines = productIds.map { id ->
            catalogue.loadProduct(id)!!.toCartProductViewData(
                CartProduct(productId = ProductId(id), quantity = "1", customisations = emptyList(), nutrition = null, allergens = "")
            )
        }
        // The same store id, "1005", is passed to the status check, the pricing and the
        // submission.
        val status = koin<order.OrderRepository>().fetchProductsStatus("1005", lines.toCartStatus())
        val checked = Pipeline.UnprocessedCart(lines).toProcessedWithStatus(status, emptyList(), emptyList())
        // Priced for in-store consumption, whereas the checkout test prices for out-of-store
        // consumption.
        val pricing = koin<app.OrderRepository>().priceOrder("1005", checked.products.toCartPricing(DeliveryTypeDTO.CONSUME_IN_STORE, null), "en-GB")
        // Locale.ROOT keeps a dot as the decimal separator, so a total of 6.4 is sent as "6.40".
        val total = String.format(Locale.ROOT, "%.2f", pricing.summary!!.totalAmount)
        // One CARD tender with id "pm-1" charges the full total, with a challenge URL attached.
        val tenders = TendersDTO(listOf(TenderDTO(id = "pm-1", amountToCharge = total, type = "CARD", challenge = ChallengeUrlDTO("http://localhost/done"))), paymentProviderType = null)
        // The token returned by the submission identifies the order; the receipt intent must carry
        // the same token.
        koin<SubmitOrderUseCase>().execute(SubmitOrderUseCaseParams("1005", pricing.orderToken!!, tenders)).submitOrder!!.orderToken
    }

    @Test
    fun aPreviousOrderIsListedItsReceiptOpensAndItsProductIsOrderedAgain() {
        signIn()
        val token = placeOrder("11002", "14003")
        val previous = tab("Previous")
        assertTrue(waitFor { find(previous.window.decorView) { it is androidx.recyclerview.widget.RecyclerView && it.adapter is common.PreviousOrdersAdapter } != null })
        val orders = list(previous, common.PreviousOrdersAdapter::class.java)
        assertShows(orders, "Caffe Latte", "Americano", "Receipt")
        shot(previous, "previous")

        // The receipt opens by intent with the order's token under "data".
        find(orders) { it is android.widget.Button && it.text.toString().equals("Receipt", true) }!!.performClick()
        // Pressing "Receipt" starts OrderReceiptActivity with the order's token under "data", and
        // the test reads that intent back.
        val started = shadowOf(previous).nextStartedActivity
        assertEquals(OrderReceiptActivity::class.java.name, started.component?.className)
        assertEquals(token, started.getStringExtra("data"))
        // The receipt screen is built from the very intent the list started.
        val receipt = Robolectric.buildActivity(OrderReceiptActivity::class.java, started).setup().get()
        val collapsing = find(receipt.window.decorView) { it is com.google.android.material.appbar.CollapsingToolbarLayout } as com.google.android.material.appbar.CollapsingToolbarLayout
        assertEquals("Receipt", collapsing.title)
        // The receipt's lines arrive after setup, so the test polls for the product name in any
        // visible text.
        assertTrue(waitFor { texts(receipt.window.decorView).any { it.contains("Caffe Latte") } })

        // Ordered again: the latte goes back into the basket as it was.
        val latte = row(orders, "Caffe Latte")
        // Pressing "Add" in the latte's row puts the latte back into the basket.
        find(latte) { it is android.widget.Button && it.text.toString().equals("Add", true) }!!.performClick()
        // The basket then holds exactly the latte's id, and nothing from the other line.
        assertTrue(waitFor { runBlocking { koin<CartDataSource>().observeCart().first().map { it.productId.value } } == listOf("11002") })
    }

    @Test
    fun theStoreBarOpensTheStoresInSelectionModeAndShowsTheConfirmedStore() {
        OrderHostActivity.screen = { OrderContainerFragment() }
        val activity = Robolectric.buildActivity(OrderHostActivity::class.java).setup().get()
        // With no store confirmed, the bar asks for one.
        assertShows(activity.window.decorView, "Select a store")
        activity.findViewById<View>(R.id.pick_store_button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.jaldara.emea.features.stores.StoresActivity", started.component?.className)
        // StoresActivity is named by a string and opened with "map_type" 2; a missing extra reads
        // as 0 and fails.
        assertEquals(2, started.getIntExtra("map_type", 0))

        // A store confirmed on the stores screen is the order's store.
        runBlocking {
            val stores = koin<ConfigStore>()
            // Confirming a store in ConfigStore while the screen is open updates the bar, so the
            // bar follows the selection state.
            stores.setSelectionState(StoreSelection(SelectionType.CONFIRMED, stores.getStore("10005", false)))
        }
        assertShows(activity.window.decorView, "Hayes Drive-thru")
    }

    @Test
    fun orderPreferencesAreSavedAndReadBackAndAnImpossibleOneIsRefused() = runBlocking {
        signIn()
        val sync = koin<OrderDataRepository>()
        // Before any save, the signed-in user's preferences read back as ("medium", "9110", 0).
        assertEquals(OrderPreferencesDTO("medium", "9110", 0), sync.loadPreferences())
        // savePreferences returns the stored value, and a later load gives the same value.
        val saved = sync.savePreferences(OrderPreferencesDTO("large", "9120", 2))
        assertEquals(OrderPreferencesDTO("large", "9120", 2), saved)
        assertEquals(OrderPreferencesDTO("large", "9120", 2), sync.loadPreferences())
        // Seven extra shots makes savePreferences throw, and the stored value stays at 2.
        assertFalse(runCatching { sync.savePreferences(OrderPreferencesDTO("large", "9120", 7)) }.isSuccess)
        assertEquals(2, sync.loadPreferences()!!.extraShots)
    }

    @Test
    fun theMilkChosenOnTheFirstRunPageReachesTheBackendAndAProductOpensWithIt() {
        signIn()
        // chooseMilk saves in the background, so the test polls the preferences until the milk
        // reads "9120".
        koin<common.OnboardingViewModel>().chooseMilk("9120")
        assertTrue(waitFor { runBlocking { koin<app.PreferencesOperation>().getOrderPreferences().milk } == "9120" })
        runBlocking { koin<OrderDataRepository>().syncMenus() }
        val latte = runBlocking { koin<FavouritesRepository>().observeMenusByQuery(MenuCategory.MENU).first().first().toOrderMenuViewData().products!!.first { it.name.text == "Caffe Latte" } }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtras(ProductDetailContract.forMenu(latte.menuId.value))
        // The latte's screen opens with "Oat milk", the label the test expects for the milk chosen
        // above.
        assertShows(Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().window.decorView, "Caffe Latte", "Oat milk")
    }
}
