package account

import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import android.app.Application
import backend.BackendServer
import cards.ShadowColorStateListInflater
import com.jaldara.emea.account.AccountActivity
import com.jaldara.emea.account.onboarding.OnboardingActivity
import com.jaldara.emea.account.welcome.WelcomeHomeActivity
import com.jaldara.emea.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The welcome screen opens sign-in and closes; first-run onboarding shows the menu's choice pages, asks for location, then opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowColorStateListInflater::class])
class WelcomeOnboardingTest {
    companion object {
        private lateinit var server: BackendServer

        // the app as it starts (its Application and Koin modules), against the backend replacement at its usual address
        @BeforeClass @JvmStatic fun startBackend() { server = BackendServer.start(8765) }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun welcomeOpensSignInAndCloses() {
        val activity = Robolectric.buildActivity(WelcomeHomeActivity::class.java).setup().get()
        settle(300)
        tap("Log in")
        assertEquals(AccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap("closeImage")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onboardingAsksForLocationThenOpensMain() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // the menu's choice pages first: a milk chosen is shown selected and kept on the device
        assertTrue(settle { shows("Your milk") && shows("Oat milk") }); tap("Oat milk")
        assertTrue(settle { shows("✓ Oat milk") }); tap("Next")
        assertEquals("9120", activity.getSharedPreferences("app_settings", 0).getString("onboarding_milk", null))
        assertTrue(settle { shows("Your coffee beans") }); tap("Next")
        assertTrue(settle { shows("Find stores near you") })
        tap("Allow location")
        // the system's dialog, answered "Allow"
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(AccountHost.app as Application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertTrue(settle { shows("Stores near you are shown first") })
        tap("Next")
        assertTrue(settle { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    }
}
