/*
 * Robolectric tests of how a 3-D Secure challenge ends, run against the test server that the class
 * starts once and stops once. Two tests drive ChallengeActivity's web view client directly with an
 * SSL error or a page load. The third calls the ChallengeHandler from the test Koin graph on a
 * payment-methods fragment. Each test signs in first, so a fresh session exists before any screen
 * opens.
 */
package cards

import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.paymentprovider.challenge.ChallengeActivity
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.uk.R
import o.ChallengeHandler
import o.ChallengeResultContract
import o.PaymentScreen
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** 3-D Secure outcomes: only a passed challenge is confirmed; an SSL error never proceeds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class ChallengeOutcomesTest {
    /**
     * The server is shared by every test in the class, so state one test leaves on it stays
     * visible to the next test.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * A challenge with an issuer page URL; the onlySuccessConfirms test copies it with that URL
     * set to null.
     */
    private val action = RequiredActionDTO(
        requiredAction = "3ds_challenge",
        challenge = ChallengeDetailsDTO("int-1", "https://issuer.invalid/challenge", "jwt", "payload"),
    )

    private fun challengeScreen(): ChallengeActivity {
        // The activity reads its input from extras built by ChallengeResultContract.toBundle,
        // using the same action and the "Verify" label each time.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChallengeActivity::class.java).putExtras(ChallengeResultContract.toBundle(action, "Verify"))
        return CardsTestHost.launch(ChallengeActivity::class.java, intent).get()
    }

    @Test
    fun anSslErrorNeverProceeds() {
        CardsTestHost.signIn()
        val screen = challengeScreen()
        val webView = screen.findViewById<WebView>(R.id.webView)
        // SslErrorHandler has no public constructor, so it is built by reflection to give the
        // shadow a handler to record calls on.
        val handler = ReflectionHelpers.callConstructor(SslErrorHandler::class.java)
        // The client is called as the platform would call it, with an untrusted-certificate error
        // and no certificate object.
        shadowOf(webView).webViewClient.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://issuer.invalid/"))
        CardsTestHost.settle()
        // The handler's shadow records proceed(); it must stay uncalled, and the screen must also
        // stay open rather than finishing.
        assertFalse(shadowOf(handler).wasProceedCalled())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aPageOtherThanTheReturnOneKeepsTheScreenOpen() {
        CardsTestHost.signIn()
        val screen = challengeScreen()
        val webView = screen.findViewById<WebView>(R.id.webView)
        // A URL that is not the return page, here a later step of the issuer's challenge, must not
        // end the activity.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://issuer.invalid/challenge/step-2", null)
        CardsTestHost.settle()
        assertFalse(screen.isFinishing)
        // No result intent means the caller receives no outcome yet.
        assertNull(shadowOf(screen).resultIntent)
    }

    @Test
    fun onlySuccessConfirms() {
        CardsTestHost.signIn()
        // PaymentMethodsActivity is launched only to get a fragment to host the challenge and any
        // dialog it shows.
        val host = CardsTestHost.launch(PaymentMethodsActivity::class.java,
            PaymentMethodsActivity.newIntent(RuntimeEnvironment.getApplication(), PaymentScreen.OVERVIEW)).get()
        // The first fragment in the manager is the one passed to the handler.
        val fragment = host.supportFragmentManager.fragments.first()
        var confirmed = false
        // Without the issuer page's URL the SDK runs the challenge; its stand-in can't show one and
        // reports ERROR: nothing is confirmed.
        CardsTestHost.koin.get<ChallengeHandler>().handleRequiredAction(
            fragment, action.copy(challenge = ChallengeDetailsDTO("int-2", null, "jwt", "payload")),
            { _, _ -> }, { confirmed = true }, {}, null, "Verify")
        // The outcome arrives asynchronously, so the looper is drained before checking the flag.
        CardsTestHost.settle()
        assertFalse(confirmed)
        // Failure shows up as an AlertDialog added to the activity's fragment manager, not as a
        // callback.
        assertTrue(host.supportFragmentManager.fragments.any { it is com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog })
    }
}
