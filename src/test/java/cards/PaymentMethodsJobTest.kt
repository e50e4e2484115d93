/*
 * Lists the saved payment methods on the overview screen and deletes the middle one. The test
 * checks the result both in the list and through PaymentChallengeService on the shared server.
 */
package cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved payment methods are listed from the API, and one is deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class PaymentMethodsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    @Test
    fun listAndDelete() {
        CardsTestHost.signIn()
        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), o.PaymentScreen.OVERVIEW)).get()
        val list = activity.findViewById<RecyclerView>(R.id.paymentMethodsList)
        // Three rows are expected from the server's saved methods.
        CardsTestHost.settle { list.childCount == 3 }
        val shown = CardsTestHost.texts(list)
        // The flattened texts are the failure message, so a mismatch shows everything that was on
        // screen.
        assertTrue(shown.toString(), shown.contains("Personal Visa") && shown.contains("Work Mastercard"))

        // Deletes the second row; no confirmation step is needed before the list shrinks.
        list.getChildAt(1).findViewById<View>(R.id.paymentMethodDelete).performClick()
        CardsTestHost.settle { list.childCount == 2 }
        // Only brand-bearing texts are kept, and list order is preserved, so the remaining rows
        // keep their order.
        assertEquals(listOf("Personal Visa", "Shared Visa"), CardsTestHost.texts(list).filter { it.contains("Visa") || it.contains("Mastercard") })
        val remaining = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }
        // The server keeps the first and third ids, confirming the delete reached the API and was
        // not only applied to the list.
        assertEquals(listOf("pm-1", "pm-3"), remaining.map { it.paymentMethodId })
    }
}
