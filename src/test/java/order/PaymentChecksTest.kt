/*
 * Drives checkout on ReviewOrderActivity against the backend replacement. paySheetWith signs in,
 * confirms a store, syncs menus, adds a latte, opens the payment sheet and picks a method by its
 * label. Pressing the sheet's button then starts a second activity for a result, either
 * AccountActivity for the password or PaymentMethodsActivity for the billing address. opened
 * rebuilds that activity from the intent that was started, and the test passes the child's result
 * code back with receiveResult. The order counts as placed once the cart is empty, and the newest
 * receipt's tender id shows which method paid.
 */
package order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.account.AccountActivity
import com.jaldara.emea.order.revieworder.ReviewOrderActivity
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.CartDataSource
import o.CheckoutSession
import o.ConfigStore
import o.OrderDataRepository
import o.OrderQuery
import o.SelectionType
import o.StoreSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.SelectorView

/** Payment methods the backend flags (seed.json) ask for the password, or for a billing address, before the order is placed. */
class PaymentChecksTest : OrderTestSetup() {
    /**
     * Looks a dependency up by its reified type, so calls read as koin<ConfigStore>() instead of
     * passing the class each time.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /** Signed in, a latte in the basket at Hayes Drive-thru, the basket priced and the payment sheet open with [method] chosen. */
    private fun paySheetWith(method: String): Pair<ReviewOrderActivity, View> {
        signIn()
        runBlocking {
            val stores = koin<ConfigStore>()
            // Marks store 10005 as the confirmed selection before the review screen is built.
            stores.setSelectionState(StoreSelection(SelectionType.CONFIRMED, stores.getStore("10005", false)))
            // The menus are synced before product 11002 goes into the cart.
            koin<OrderDataRepository>().syncMenus()
            koin<CartDataSource>().addProduct(CartProduct(productId = ProductId("11002"), quantity = "1", customisations = emptyList(), nutrition = null, allergens = ""))
        }
        val activity = Robolectric.buildActivity(ReviewOrderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReviewOrderActivity::class.java)).setup().get()
        // Clicks only once a checkout session exists and the checkout button is enabled. Both
        // conditions are polled together.
        assertTrue(waitFor { koin<CheckoutSession>().current() != null && activity.findViewById<View>(R.id.checkoutButton).isEnabled })
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        val fragment = activity.supportFragmentManager.findFragmentByTag("review_order_fragment")!!
        // The sheet is taken by its tag only after its call-to-action button is enabled, so its
        // views are in place for the lookups below.
        assertTrue(waitFor { fragment.childFragmentManager.findFragmentByTag("MOPPaymentBottomSheetFragment")?.view?.findViewById<View>(R.id.btnCta)?.isEnabled == true })
        val sheet = fragment.childFragmentManager.findFragmentByTag("MOPPaymentBottomSheetFragment")!!.requireView()
        val picker = sheet.findViewById<SelectorView>(R.id.paymentMethodSpinner)
        // Picks the first position whose item's text equals the label. first throws
        // NoSuchElementException if no item matches.
        picker.setSelection((0 until picker.count).first { picker.getItemAtPosition(it).toString() == method })
        // The predicate is always false, so this only runs the main looper for 300 ms to let the
        // selection's handlers run. The false result is ignored.
        waitFor(300) { false }
        return activity to sheet
    }

    /** The screen the sheet started for a result, built as the host would. */
    private inline fun <reified A : Activity> opened(from: Activity): Pair<A, Intent> {
        // nextStartedActivityForResult consumes the recorded start, while the tests' earlier peek
        // leaves it in place. The !! fails if nothing was started for a result.
        val started = shadowOf(from).nextStartedActivityForResult!!.intent
        assertEquals(A::class.java.name, started.component!!.className)
        // The activity is built from the same intent that was started, and that intent is returned
        // so the result can be delivered back against it.
        return Robolectric.buildActivity(A::class.java, started).setup().get() to started
    }

    /**
     * An empty cart is the sign that the order went through.
     */
    private fun cartEmpty() = runBlocking { koin<CartDataSource>().observeCart().first().isEmpty() }

    /**
     * Reads the first page of receipts and takes the newest order. single fails unless that order
     * has exactly one payment.
     */
    private fun lastOrderPaidWith() = runBlocking { koin<OrderQuery>().fetchReceipts(0, null) }.orderHistoryItems!!.first().payments!!.single().tenderId

    @Test
    fun aMethodFlaggedForThePasswordRefusesAWrongOneAndPlacesTheOrderWithTheRightOne() {
        val (activity, sheet) = paySheetWith("Shared Visa")
        sheet.findViewById<TextView>(R.id.btnCta).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val (confirm, intent) = opened<AccountActivity>(activity)
        // Gives the confirmation screen 500 ms to finish laying out before its field is used.
        waitFor(500) { false }
        val field = confirm.findViewById<TextInputLayout>(R.id.passwordLayout)

        field.editText!!.setText("not-the-password")
        account.AccountHost.tap("Confirm")
        // The wrong password only sets the field's error. The screen stays open and the cart keeps
        // its line.
        assertTrue(waitFor { field.error == "That password is not right." })
        assertFalse(confirm.isFinishing)
        assertFalse(cartEmpty())

        field.editText!!.setText("Passw0rd!")
        account.AccountHost.tap("Confirm")
        assertTrue(waitFor { confirm.isFinishing })
        // Delivers the confirmation screen's own result code, with no data, back to the review
        // activity, as the system would on finishing.
        shadowOf(activity).receiveResult(intent, shadowOf(confirm).resultCode, null)
        assertTrue(waitFor { cartEmpty() })
        // The order is expected to be paid with the tender id of the chosen method.
        assertEquals("pm-3", lastOrderPaidWith())
    }

    @Test
    fun aMethodFlaggedForABillingAddressOpensItsScreenThenPlacesTheOrder() {
        val (activity, sheet) = paySheetWith("Work Mastercard")
        sheet.findViewById<TextView>(R.id.btnCta).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val (billing, intent) = opened<PaymentMethodsActivity>(activity)
        // The address form is expected to arrive already filled. The cart check that follows shows
        // the order waits for the address screen.
        assertTrue(waitFor { billing.findViewById<TextInputLayout>(R.id.addressLine1)?.editText?.text?.isNotEmpty() == true })
        assertFalse(cartEmpty())

        // Changes the first address line before saving, so saving sends an edited address.
        billing.findViewById<TextInputLayout>(R.id.addressLine1).editText!!.setText("2 New Road")
        billing.findViewById<View>(R.id.saveBillingAddressButton).performClick()
        assertTrue(waitFor { billing.isFinishing })
        // As in the password test, the billing screen's result code is delivered back before the
        // order goes through.
        shadowOf(activity).receiveResult(intent, shadowOf(billing).resultCode, null)
        assertTrue(waitFor { cartEmpty() })
        assertEquals("pm-2", lastOrderPaidWith())
    }
}
