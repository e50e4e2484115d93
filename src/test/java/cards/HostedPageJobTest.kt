/*
 * Checks that with the "webPaymentMethods" flag set in the "app_settings" preferences, the
 * add-payment-method screen loads a hosted page instead of a native form. The test submits that
 * page's form over plain HTTP, outside the web view, and reads the redirect. It then hands the
 * redirect URL to the web view client as a page start. The activity should finish with RESULT_OK,
 * and the server should hold one more payment method than before.
 */
package cards

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.PaymentScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/** With the web payment-methods setting on, a card is added on the hosted page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class HostedPageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    @Test
    fun cardAddedOnTheHostedPage() {
        CardsTestHost.signIn()
        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is in place before the activity reads it on
        // launch.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("webPaymentMethods", true).commit()
        // The baseline count; the last assertion expects exactly one more method.
        val before = runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }.size

        val activity = CardsTestHost.launch(PaymentMethodsActivity::class.java, PaymentMethodsActivity.newIntent(context, PaymentScreen.ADD_PAYMENT_METHOD)).get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The page URL is only known after the activity asks the server for it.
        CardsTestHost.settle { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        // The URL is also the failure message, so a wrong page shows what was loaded.
        assertTrue(page, page.contains("pay/hosted/"))

        // The person fills in the page; the page returns to the success URL.
        val form = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 3xx Location header stays readable instead of being
        // fetched.
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        val year = Calendar.getInstance().get(Calendar.YEAR) + 2
        // A URL-encoded form body, where + encodes a space; action=save asks the page to store the
        // card.
        form.outputStream.use { it.write("name=Alex+Taylor&number=5555555555554444&month=10&year=$year&cvc=321&action=save".toByteArray()) }
        val next = form.getHeaderField("Location")
        form.disconnect()
        assertTrue(next, next.contains("success=true"))
        // The POST bypassed the web view, so the navigation it would have made is replayed into
        // the client by hand.
        shadowOf(webView).webViewClient.onPageStarted(webView, next, null)

        CardsTestHost.settle(5000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A count of exactly before + 1 shows the card was saved once.
        assertEquals(before + 1, runBlocking { CardsTestHost.koin.get<network.PaymentChallengeService>().getPaymentMethods() }.size)
    }
}
