package cards

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.emea.payments.billingaddress.BillingAddressFragment
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.PaymentMethodService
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

/** Issue 7, jobs 4 and 5: a saved card's billing address edited; the billing address entered on its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class EditPaymentMethodJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id)

    @Test
    fun editASavedCard() {
        CardsTestHost.signIn()
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.OVERVIEW)).get()
        val list = activity.findViewById<RecyclerView>(R.id.paymentMethodsList)
        CardsTestHost.settle { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.paymentMethodEdit).performClick()
        CardsTestHost.settle { activity.field(R.id.addressLine1)?.editText?.text?.isNotEmpty() == true }

        // The card itself can't change here: its number, expiry and code are shown and locked.
        assertEquals("•••• 4242", activity.field(R.id.idCardNumber).editText!!.text.toString())
        assertFalse(activity.field(R.id.idCardNumber).isEnabled)
        assertEquals("Alex Taylor", activity.field(R.id.idNextButton).editText!!.text.toString())
        assertEquals("1 Example Street", activity.field(R.id.addressLine1).editText!!.text.toString())

        activity.field(R.id.addressLine1).editText!!.setText("2 New Road")
        CardsTestHost.findByText(activity.window.decorView, "Add card")!!.performClick()
        CardsTestHost.settle { activity.findViewById<RecyclerView>(R.id.paymentMethodsList) != null }
        val saved = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }.first { it.paymentMethodId == "pm-1" }
        assertEquals("2 New Road", saved.billingAddress?.address1)
        assertEquals("Personal Visa", saved.nickname)
    }

    @Test
    fun billingAddressIsKeptForTheNextCard() {
        CardsTestHost.signIn()
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.BILLING_ADDRESS)).get()
        CardsTestHost.settle()
        activity.field(R.id.addressLine1).editText!!.setText("3 Park Lane")
        activity.field(R.id.city).editText!!.setText("Leeds")
        activity.field(R.id.postalCode).editText!!.setText("")
        activity.findViewById<View>(R.id.saveBillingAddressButton).performClick()
        CardsTestHost.settle()
        assertEquals("Enter the postcode", activity.field(R.id.postalCode).error)

        activity.field(R.id.postalCode).editText!!.setText("LS1 1AA")
        activity.findViewById<View>(R.id.saveBillingAddressButton).performClick()
        CardsTestHost.settle()
        val kept = runBlocking { CardsTestHost.koin.get<PaymentMethodService>().getBillingAddress() }
        assertEquals("3 Park Lane", kept?.address1)
        assertEquals("GB", kept?.country)
        assertTrue("opened on its own, the screen closes", activity.isFinishing)
    }
}
