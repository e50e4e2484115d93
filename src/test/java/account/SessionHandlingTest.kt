/*
 * Checks what the base of AccountActivity does with the session, against the backend replacement:
 * logout through the alert callback, a session the server expires, a forced upgrade from app
 * settings, and a server that cannot be reached. Activities are built with Robolectric, and the
 * activities they start are read from the shadow application. Some tests replace Koin bindings
 * with loadKoinModules after startApp; the override holds until the next test's startApp restarts
 * Koin.
 */
package account

import account.AccountHost.EMAIL
import account.AccountHost.PASSWORD
import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import account.AccountHost.type
import android.content.Intent
import cards.ShadowColorStateListInflater
import com.jaldara.emea.account.AccountActivity
import com.jaldara.emea.account.welcome.WelcomeHomeActivity
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppUpgradeContainerDTO
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppUpgradeDTO
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import common.AccountScreen
import common.AlertDialogListener
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.AppSettingsSource
import o.AppUpgradeChecker
import o.ExternalLinkHandler
import o.HttpConfig
import o.UpgradeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** What every screen's base does with the session: logout, session expired, force update, errors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class SessionHandlingTest : AccountTestBase() {
    @Before
    fun startApp() = AccountHost.startApp()

    /**
     * Builds, sets up and returns AccountActivity opened on the given screen.
     */
    private fun open(screen: AccountScreen?) =
        Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, screen)).setup().get()

    /**
     * Pops the next started-activity intent from the shadow application; each call consumes one,
     * so polling inside settle walks through queued intents until Welcome appears, and null means
     * none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun logoutFromTheDialogDeletesTheTokenAndOpensWelcome() {
        runBlocking { GlobalContext.get().get<AccountRepository>().signIn(EMAIL, PASSWORD) }
        val activity = open(null)
        // Calls the alert callback directly, as a tap on the logout alert's primary button would,
        // without showing the alert.
        activity.onAlertDialogButtonClicked(AlertDialogListener.Button.PRIMARY, com.jaldara.uk.R.id.action_logout)
        // The token is deleted in the background, so fetchToken is polled until it returns null.
        assertTrue(settle { runBlocking { AccountHost.tokens().fetchToken() } == null })
        assertTrue(settle { nextStarted()?.component?.className == WelcomeHomeActivity::class.java.name })
    }

    @Test
    fun aRefusedSessionEndsItAndOpensWelcome() {
        // Signed in, then the backend ends the session: the password check and the token refresh are refused.
        runBlocking { GlobalContext.get().get<AccountRepository>().signIn(EMAIL, PASSWORD) }
        // From here the backend rejects the tokens the sign-in above stored.
        server.expireSessions()
        open(AccountScreen.CONFIRM_PASSWORD)
        settle(300)
        type("confirmPasswordEditText", PASSWORD)
        tap("Confirm")
        assertTrue(settle { nextStarted()?.component?.className == WelcomeHomeActivity::class.java.name })
        // The refused session clears the stored token as well as opening Welcome.
        assertNull(runBlocking { AccountHost.tokens().fetchToken() })
    }

    @Test
    fun forceUpdateWhenTheSettingsRequireANewerApp() {
        // App settings with upgrade enabled and a minimum app version of "99.0".
        val required = MarketAppSettingsDTO(upgrade = AppUpgradeContainerDTO(AppUpgradeDTO(enabled = true, minimumAppVersion = "99.0")))
        // Replaces the AppUpgradeChecker binding for this test, so the activity opened next gets a
        // checker fed these settings through AppSettingsSource.
        loadKoinModules(module {
            factory {
                AppUpgradeChecker(ExternalLinkHandler { "8.9.4192" }, AppSettingsSource { flowOf(required) }, object : UpgradeHandler {
                    override val currentVersion: String? = null
                    override fun isForced() = false
                })
            }
        })
        val activity = open(AccountScreen.LOGIN)
        assertTrue(settle { shows("Update needed") })
        tap("Update")
        // Tapping Update finishes the activity.
        assertTrue(settle { activity.isFinishing })
    }

    @Test
    fun noUpdateWhenTheServedSettingsDoNotRequireOne() {
        // With no override, the settings come from the backend replacement; after settling for
        // 1500 ms no update prompt may be visible.
        open(AccountScreen.LOGIN)
        settle(1500)
        assertTrue(!shows("Update needed"))
    }

    @Test
    fun noNetworkIsToldAsSuch() {
        val settings = GlobalContext.get().get<HttpConfig>()
        // Replaces HttpConfig with one whose base URL is a local port with no server expected, so
        // the sign-in request fails.
        loadKoinModules(module { single<HttpConfig> { object : HttpConfig by settings { override val baseUrl = "http://127.0.0.1:9/" } } })
        open(AccountScreen.LOGIN)
        settle(300)
        type("emailEditText", EMAIL)
        type("passwordEditText", PASSWORD)
        // "button" is the id name of the sign-in button.
        tap("button")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() != null })
        // The latest toast must be exactly the app's no-network string, and no token may be
        // stored.
        assertEquals(AccountHost.app.getString(com.jaldara.uk.R.string.error_no_network), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { AccountHost.tokens().fetchToken() })
    }
}
