/*
 * End-to-end Robolectric tests of the payment-methods screens against the shared test server. One
 * test edits the first saved card's billing address and reads the stored method back from the API.
 * The other adds a new card whose address check fails, so the flow goes to the billing address
 * screen. That screen first rejects an empty postcode and then saves. Each wait uses
 * CardsTestHost.settle with a condition, because the list, prefill and saves all finish
 * asynchronously.
 */
package cards

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.PaymentScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A saved card's billing address edited; a new card's billing address asked for again after the address check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class EditPaymentMethodJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * Every field here is a TextInputLayout, so callers reach the text through editText.
     */
    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id)

    @Test
    fun editASavedCard() {
        CardsTestHost.signIn()
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.OVERVIEW)).get()
        val list = activity.findViewById<RecyclerView>(R.id.paymentMethodsList)
        // The list fills from the API after launch; touching a row before it exists would fail.
        CardsTestHost.settle { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.paymentMethodEdit).performClick()
        // Waits for the address to be prefilled, which shows the saved method's details have
        // loaded into the form.
        CardsTestHost.settle { activity.field(R.id.addressLine1)?.editText?.text?.isNotEmpty() == true }

        // The card itself can't change here: its number, expiry and code are shown and locked.
        assertEquals("•••• 4242", activity.field(R.id.idCardNumber).editText!!.text.toString())
        assertFalse(activity.field(R.id.idCardNumber).isEnabled)
        // The name on the card is held in the R.id.idNextButton layout, the same id the form rules
        // test fills with the name.
        assertEquals("Alex Taylor", activity.field(R.id.idNextButton).editText!!.text.toString())
        assertEquals("1 Example Street", activity.field(R.id.addressLine1).editText!!.text.toString())

        activity.field(R.id.addressLine1).editText!!.setText("2 New Road")
        // The save button is found by its label; editing uses the same "Add card" label as adding.
        CardsTestHost.findByText(activity.window.decorView, "Add card")!!.performClick()
        // The form closing, seen as R.id.idCardNumber leaving the hierarchy, marks the save as
        // finished.
        CardsTestHost.settle(5000) { activity.findViewById<View>(R.id.idCardNumber) == null }
        // The change is checked on the server, not on screen; first throws if "pm-1" is gone.
        val saved = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }.first { it.paymentMethodId == "pm-1" }
        assertEquals("2 New Road", saved.billingAddress?.address1)
        // The nickname was not touched in the form and must survive the save unchanged.
        assertEquals("Personal Visa", saved.nickname)
    }

    @Test
    fun billingAddressAskedForAfterTheAddressCheck() {
        CardsTestHost.signIn()
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.OVERVIEW)).get()
        // Opens the empty add-card form from the overview.
        activity.findViewById<View>(R.id.addPaymentMethodButton).performClick()
        CardsTestHost.settle()
        // Two years ahead keeps the expiry inside the form's window whatever year the test runs.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2
        mapOf(R.id.idCardNumber to "4111111111070036", R.id.idCity to "10/$year", R.id.idCardType to "123", R.id.idNextButton to "Alex Taylor",
            R.id.addressLine1 to "1 Example Street", R.id.city to "London", R.id.postalCode to "WC2E 9DD").forEach { (id, text) -> activity.findViewById<View>(id).let { (it as? TextInputLayout)?.editText ?: it as android.widget.EditText }.setText(text) }
        CardsTestHost.findByText(activity.window.decorView, "Add card")!!.performClick()
        // The address check fails: the billing address screen comes instead of closing.
        CardsTestHost.settle(8000) { activity.findViewById<View>(R.id.saveBillingAddressButton) != null }
        activity.field(R.id.addressLine1).editText!!.setText("3 Park Lane")
        activity.field(R.id.city).editText!!.setText("Leeds")
        // An empty postcode is expected to be caught on the screen before any request is sent.
        activity.field(R.id.postalCode).editText!!.setText("")
        activity.findViewById<View>(R.id.saveBillingAddressButton).performClick()
        CardsTestHost.settle()
        // The error sits on the layout, and the screen stays open for a correction.
        assertEquals("Enter the postcode", activity.field(R.id.postalCode).error)

        activity.field(R.id.postalCode).editText!!.setText("LS1 1AA")
        activity.findViewById<View>(R.id.saveBillingAddressButton).performClick()
        // Finishing the activity marks the whole add flow as done.
        CardsTestHost.settle(5000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The new card is found by the last four digits of the number typed above.
        val saved = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }.first { it.cardLast4Digits == "0036" }
        assertEquals("3 Park Lane", saved.billingAddress?.address1)
        // Country was never typed on either screen, yet the saved address carries GB.
        assertEquals("GB", saved.billingAddress?.country)
    }
}
