/*
 * Opens MainActivity, goes to settings through the options menu, opens the partner-number dialog
 * from the settings list and saves a number. Unlike the other account tests it starts its server
 * and Koin through HomeHost, and it reads v1/me afterwards to confirm the save reached the server.
 */
package account

import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import account.AccountHost.type
import android.content.Intent
import cards.ShadowColorStateListInflater
import com.jaldara.emea.main.MainActivity
import com.jaldara.emea.settings.SettingsFragment
import com.jaldara.uk.R
import home.HomeHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import o.ApiClient
import o.ApiRequest
import o.AuthMode
import o.execute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's settings list (home tab's Settings item) opens the partner-number dialog, which saves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class SettingsEntryTest {
    /**
     * One server for the whole class, started and stopped through HomeHost instead of
     * AccountTestBase.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = HomeHost.startServer()
        @AfterClass @JvmStatic fun stopBackend() = HomeHost.stopServer()
    }

    @Test
    fun settingsOpensThePartnerNumberDialog() {
        // Koin starts here inside the test, since this class has no @Before that does it.
        HomeHost.startApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(AccountHost.app, MainActivity::class.java)).setup().get()
        settle(500)
        // clickMenuItem returns false when no menu item with that id handles the click, failing
        // the assert.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings))
        // Waits until the list shows "Partner number" and a SettingsFragment is a child fragment
        // of some top-level fragment.
        assertTrue(settle { shows("Partner number") && activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is SettingsFragment } } })

        tap("settingsPartnerNumber")
        tap("Save")
        // An empty save, checked without settle: both field errors show at once.
        assertTrue(shows("Enter your organisation letters.") && shows("Enter your partner number."))
        type("organisationIdInput", "abc")
        type("partnerNumberInput", "1234")
        tap("Save")
        // The dialog counts as closed once neither the field error nor the Save button is visible.
        assertTrue(settle { !shows("Enter your partner number.") && !shows("Save") })
        val me = runBlocking { GlobalContext.get().get<ApiClient>().execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN)).body() }
        // The server now reports the user as a partner, compared as the string "true".
        assertEquals("true", me["partner"]?.jsonPrimitive?.content)
    }
}
