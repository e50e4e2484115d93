/*
 * Drives PaymentMethodsActivity's add-card form under Robolectric against the BackendServer that
 * CardsTestHost starts once per class. Each test signs in through CardsTestHost, opens the
 * overview and presses its add button to reach the form, then fills the form by view id with the
 * helpers below. Results are checked both on the activity (finishing, result code, error texts)
 * and on the backend, by counting the payment methods that PaymentChallengeService in the current
 * Koin returns before and after. The second card is routed through a 3-D Secure challenge.
 * CardsTestHost.answerChallenge answers it, and receiveResult delivers the outcome back to the
 * form.
 */
package cards

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.paymentprovider.challenge.ChallengeActivity
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.PaymentScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * A card added through the native form (tokenised by the SDK stand-in), a
 * second one that asks for 3-D Secure, answered on the challenge screen; the form's errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class AddCardJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * The current calendar year, so expiry dates stay in the future (year + 2, year + 3) or in the
     * past (year - 1) whenever the tests run.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Launches the overview, which CardsTestHost.launch settles, then presses the add button and
     * settles again so the form is showing before it is filled.
     */
    private fun openAddCard(): Activity {
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.OVERVIEW)).get()
        activity.findViewById<View>(R.id.addPaymentMethodButton).performClick()
        CardsTestHost.settle()
        return activity
    }

    /**
     * Sets text on a TextInputLayout's inner EditText or on a bare EditText. Any other view type,
     * or a layout without an EditText, fails the cast.
     */
    private fun Activity.type(id: Int, text: String) {
        val view = findViewById<View>(id)
        (view as? TextInputLayout)?.editText?.setText(text) ?: (view as EditText).setText(text)
    }

    /**
     * Fills every field the form reads. A null expiry leaves that field empty so it can be chosen
     * through the picker instead.
     */
    private fun Activity.fill(number: String, expiry: String?, postcode: String) {
        type(R.id.idCardNumber, number)
        expiry?.let { type(R.id.idCity, it) }
        type(R.id.idCardType, "123")
        type(R.id.idNextButton, "Alex Taylor")
        type(R.id.addressLine1, "1 Example Street")
        type(R.id.city, "London")
        type(R.id.postalCode, postcode)
    }

    /** Opens the expiry picker from the field and picks [month] and [year] in its lists. */
    private fun Activity.pickExpiry(month: Int, year: Int) {
        findViewById<View>(R.id.idCity).performClick()
        CardsTestHost.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the expiry field opens its picker", dialog.isShowing)
        // Months are listed zero-padded, so month 3 is looked for as "03", and the year as its
        // plain digits; first throws if no entry matches.
        listOf(R.id.monthList to "%02d".format(month), R.id.yearList to "$year").forEach { (id, text) ->
            val list = dialog.findViewById<ListView>(id)
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
            // Builds the row view for the match and clicks it, in place of a tap on the list row.
            list.adapter.getView(position, null, list).performClick()
        }
        // The picker is closed by hand once both lists have a choice.
        dialog.dismiss()
    }

    /**
     * Clicks the shown TextView whose text matches exactly; the !! fails the test when none is
     * visible.
     */
    private fun Activity.tap(text: String) = CardsTestHost.findByText(window.decorView, text)!!.performClick()

    /**
     * Reads the saved methods from the backend on each call, so counts reflect the server rather
     * than the screen.
     */
    private fun paymentMethods() = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }

    @Test
    fun twoCardsAddedOneWithAChallenge() {
        CardsTestHost.signIn()
        // A baseline count, so the later asserts hold whatever cards the seeded user already has.
        val before = paymentMethods().size

        val first = openAddCard()
        first.fill("4111111111111111", null, "WC2E 9DD")
        first.pickExpiry(3, year + 2)
        // With month 3 picked, the field reads "03/" followed by the year: MM/YYYY, the same form
        // the second card types in directly.
        assertEquals("03/${year + 2}", first.findViewById<EditText>(R.id.idCity).text.toString())
        first.tap("Add card")
        // Waits up to 8 seconds for the save round trip to finish the activity.
        CardsTestHost.settle(8000) { first.isFinishing }
        assertTrue("the screen closes once the card is saved", first.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertEquals(before + 1, paymentMethods().size)
        // The newest saved method carries the picked month and year.
        assertEquals(3 to year + 2, paymentMethods().last().let { it.expirationMonth to it.expirationYear })

        val second = openAddCard()
        second.fill("4000000000000010", "11/${year + 3}", "WC2E 9DD")
        second.tap("Add card")
        // This card does not finish at once; the form first starts the challenge screen for a
        // result, and the test waits for that.
        CardsTestHost.settle(8000) { shadowOf(second).peekNextStartedActivityForResult() != null }
        val started = shadowOf(second).nextStartedActivityForResult
        assertNotNull("the 3-D Secure challenge screen is opened", started)
        val result = CardsTestHost.answerChallenge(started.intent, "1234")
        // Delivers the challenge outcome to the form as the system would; only after this does the
        // form finish and the card get saved.
        shadowOf(second).receiveResult(started.intent, Activity.RESULT_OK, result)
        CardsTestHost.settle(8000) { second.isFinishing }
        assertTrue(second.isFinishing)
        assertEquals(before + 2, paymentMethods().size)
        // The new card is recognised by its last four digits, 0010.
        assertTrue(paymentMethods().any { it.cardLast4Digits == "0010" })
    }

    @Test
    fun expiredDateAndEmptyPostcodeShowTheirErrors() {
        CardsTestHost.signIn()
        val activity = openAddCard()
        // January of last year is already past and the postcode is empty, so both checks fail.
        activity.fill("4111111111111111", "01/${year - 1}", "")
        activity.tap("Add card")
        CardsTestHost.settle()
        assertEquals("Enter a valid expiry date (MM/YYYY)", activity.findViewById<TextInputLayout>(R.id.idExpiry).error)
        assertEquals("Enter the postcode", activity.findViewById<TextInputLayout>(R.id.postalCode).error)
        // With errors shown, the form stays open.
        assertTrue(!activity.isFinishing)
    }
}
