/*
 * Robolectric tests of ReviewOrderActivity: the basket's lines, its pricing at the confirmed
 * store, payment and submission, and the quantity limit. The tests share state through Koin
 * singletons: ConfigStore holds the confirmed store, CartDataSource the basket lines, and
 * CheckoutSession the latest priced order, if any. Each test confirms a store and fills the basket
 * before it opens the screen. The screen's total is then checked against the same basket run by
 * hand through products status, processing, conversion to pricing input and priceOrder. Payment
 * and submission are checked by reading back the newest order from OrderQuery.
 */
package order

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.order.revieworder.ReviewOrderActivity
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.toCartPricing
import com.jaldara.emea.order_kmm.data.vo.toCartStatus
import com.jaldara.emea.order_kmm.data.vo.viewdata.CartState as Pipeline
import com.jaldara.uk.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.CartDataSource
import o.CheckoutSession
import o.ConfigStore
import o.FavouritesRepository
import o.OrderDataRepository
import o.OrderQuery
import o.SelectionType
import o.StoreSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

/** The basket reviewed and priced at the confirmed store, then paid and submitted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest : OrderTestSetup() {
    /**
     * Resolves a dependency from the global Koin container by the reified class, so call sites
     * need only the type argument.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /** Hayes Drive-thru (10005) takes orders around the clock: the order's store, confirmed. */
    private fun confirmStore(): NearbyStore = runBlocking {
        val stores = koin<ConfigStore>()
        val store = stores.getStore("10005", false)
        // Marking the store CONFIRMED, not just fetched, is what makes it the order's store that
        // the basket is checked and priced at.
        stores.setSelectionState(StoreSelection(SelectionType.CONFIRMED, store))
        store
    }

    /** A caffe latte and an americano, as they come. */
    private fun fillBasket(vararg productIds: String = arrayOf("11002", "14003")) = runBlocking {
        // Menus are synced first, so that the ids added next exist in the catalogue; the direct
        // pricing below resolves each line with loadProduct(...)!! and would fail on a missing
        // product.
        koin<OrderDataRepository>().syncMenus()
        val cart = koin<CartDataSource>()
        // Each id becomes its own line of quantity "1" with no customisations. The same id given
        // twice gives two lines, as the fifteen-item test uses.
        productIds.forEach { id ->
            cart.addProduct(CartProduct(productId = ProductId(id), quantity = "1", customisations = emptyList(), nutrition = null, allergens = ""))
        }
    }

    private fun openBasket(): ReviewOrderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewOrderActivity::class.java)
        return Robolectric.buildActivity(ReviewOrderActivity::class.java, intent).setup().get()
    }

    /**
     * Formats with the UK locale and two decimals, so 3.5 becomes "£3.50" whatever the default
     * locale is.
     */
    private fun money(amount: Double) = String.format(Locale.UK, "£%.2f", amount)

    @Test
    fun theBasketIsCheckedAndPricedAtTheConfirmedStoreWithTheServersTotals() {
        signIn()
        val store = confirmStore()
        fillBasket()
        val activity = openBasket()
        val root = activity.window.decorView
        // "Review order (2)" counts the two lines of the default basket.
        assertShows(root, "Hayes Drive-thru", "Caffe Latte", "Americano", "Review order (2)")
        // Pricing runs after the screen opens, so the test polls until CheckoutSession holds a
        // result before reading it.
        assertTrue(waitFor { koin<CheckoutSession>().current() != null })
        val priced = koin<CheckoutSession>().current()!!
        assertEquals(store.id.toString(), priced.storeId)
        assertShows(root, "Total " + money(priced.total))
        assertTrue(activity.findViewById<View>(R.id.checkoutButton).isEnabled)
        shot(activity, "basket")

        // The same basket priced by the server directly: the screen's total is the server's.
        val direct = runBlocking {
            val cart = koin<CartDataSource>().observeCart().first()
            val catalogue = koin<FavouritesRepository>()
            val lines = cart.map { catalogue.loadProduct(it.productId.value)!!.toCartProductViewData(it) }
            // Two different OrderRepository types are used: the one in package order checks
            // product status, and the one in package app prices the order.
            val status = koin<order.OrderRepository>().fetchProductsStatus(priced.storeId, lines.toCartStatus())
            val checked = (Pipeline.UnprocessedCart(lines)).toProcessedWithStatus(status, emptyList(), emptyList())
            koin<app.OrderRepository>().priceOrder(priced.storeId, checked.products.toCartPricing(DeliveryTypeDTO.CONSUME_OUT_OF_STORE, null), "en-GB")
        }
        // Totals are doubles, so they are compared within 0.001; the subtotals are compared
        // exactly.
        assertEquals(direct.summary!!.totalAmount!!, priced.total, 0.001)
        assertEquals(direct.summary!!.subTotalAmount, priced.pricing.summary!!.subTotalAmount)
    }

    @Test
    fun signedOutTheBasketShowsItsLinesAndCheckoutAsksToSignIn() {
        // No signIn here, so checkout runs signed out.
        confirmStore()
        fillBasket()
        val activity = openBasket()
        assertShows(activity.window.decorView, "Caffe Latte", "Americano")
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        val basket = activity.supportFragmentManager.findFragmentByTag("review_order_fragment")!!
        assertTrue(waitFor {
            // The sign-in prompt is a BottomSheetMenu added to the review fragment's child
            // fragment manager, not to the activity's.
            basket.childFragmentManager.fragments.any { it is com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu }
        })
        // Signed out, the basket is never priced, so CheckoutSession stays empty.
        assertEquals(null, koin<CheckoutSession>().current())
    }

    @Test
    fun thePricedOrderIsPaidWithTheSavedCardAndSubmitted() {
        signIn()
        confirmStore()
        fillBasket()
        val activity = openBasket()
        // The button is clicked only once pricing has arrived and the button is enabled; a click
        // before that would not start payment.
        assertTrue(waitFor { koin<CheckoutSession>().current() != null && activity.findViewById<View>(R.id.checkoutButton).isEnabled })
        val total = koin<CheckoutSession>().current()!!.total
        activity.findViewById<View>(R.id.checkoutButton).performClick()

        val fragment = activity.supportFragmentManager.findFragmentByTag("review_order_fragment")!!
        // The payment sheet is found by its tag and awaited until its view exists, since it is
        // added asynchronously after the click.
        assertTrue(waitFor { fragment.childFragmentManager.findFragmentByTag("MOPPaymentBottomSheetFragment")?.view != null })
        val sheet = fragment.childFragmentManager.findFragmentByTag("MOPPaymentBottomSheetFragment")!!.requireView()
        // The sheet shows the same total as the pricing, formatted as money() does, and the saved
        // card's label.
        assertShows(sheet, "Pay for your order", "Total", money(total), "Personal Visa")
        assertTrue(waitFor { sheet.findViewById<View>(R.id.btnCta).isEnabled })
        shot(activity, "payment")
        sheet.findViewById<TextView>(R.id.btnCta).performClick()

        // Either the "Order placed" text or an AlertDialog counts as done, whichever the check
        // meets first.
        assertTrue(waitFor { texts(activity.window.decorView).contains("Order placed") || activity.supportFragmentManager.fragments.any { it is com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog } })
        // A successful submission empties the basket.
        assertTrue(waitFor { runBlocking { koin<CartDataSource>().observeCart().first().isEmpty() } })
        // "Order placed": OK closes the basket.
        val placed = activity.supportFragmentManager.fragments.first { it is com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog } as com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
        // saveButton is the dialog's confirming button, and pressing it finishes the review
        // screen.
        placed.requireDialog().findViewById<View>(R.id.saveButton).performClick()
        assertTrue(waitFor { activity.isFinishing })

        // The server's newest order: paid in full with the saved card pm-1.
        val order = runBlocking { koin<OrderQuery>().fetchReceipts(0, null) }.orderHistoryItems!!.first()
        // A single tender paid the whole order: the id is the saved card's and the amount equals
        // the priced total within 0.001.
        val payment = order.payments!!.single()
        assertEquals("pm-1", payment.tenderId)
        assertEquals(total, payment.tenderAmount!!, 0.001)
    }

    @Test
    fun atAStoreNotTakingOrdersTheBasketSaysSoAndIsNotPriced() {
        signIn()
        // Shepherd's Bush (10004) takes no mobile orders: the server refuses to check the basket there.
        runBlocking { koin<ConfigStore>().run { setSelectionState(StoreSelection(SelectionType.CONFIRMED, getStore("10004", false))) } }
        // The basket is filled after choosing this store, so the check against this store happens
        // when the screen opens.
        fillBasket()
        val activity = openBasket()
        // The refusal surfaces as an AlertDialog whose window text carries the message; each
        // attached AlertDialog is searched.
        assertTrue(waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog>()
                .any { texts(it.requireDialog().window!!.decorView).contains("This store is not taking orders now. Pick another store.") }
        })
        // Because the check failed, no pricing was ever stored.
        assertEquals(null, koin<CheckoutSession>().current())
    }

    @Test
    fun theBasketTakesFifteenItemsMoreIsRefusedLessAlwaysWorks() = runBlocking {
        // Fifteen copies of one id give fifteen lines of quantity 1, which is the limit under
        // test.
        fillBasket(*Array(15) { "11002" })
        val cart = koin<CartDataSource>()
        // The view model is taken from Koin, so the quantity changes below act on the same
        // CartDataSource the test reads.
        val model = org.koin.java.KoinJavaComponent.get<o.ReviewOrderViewModel>(o.ReviewOrderViewModel::class.java)
        val first = cart.observeCart().first().first().id
        model.changeQuantity(first, true)
        // The predicate never holds, so this only lets pending work run before the size is read; a
        // refused increase must leave 15.
        waitFor(1_000) { false }
        assertEquals(15, cart.observeCart().first().size)
        model.changeQuantity(first, false)
        // A decrease on a quantity-1 line shrinks the basket to 14, which makes room for one more.
        assertTrue(waitFor { runBlocking { cart.observeCart().first().size } == 14 })
        // The id is read again, because the first line's id may have changed after the decrease.
        model.changeQuantity(cart.observeCart().first().first().id, true)
        assertTrue(waitFor { runBlocking { cart.observeCart().first().size } == 15 })
        assertNotNull(model)
    }
}
