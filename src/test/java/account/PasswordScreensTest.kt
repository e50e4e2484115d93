/*
 * Drives AccountActivity under Robolectric as a user would, using AccountHost's find, type, tap
 * and settle helpers against the backend replacement that AccountTestBase starts once for the
 * class. One test walks forgot password from the sign-in screen: an empty send, a sent link, then
 * back to sign in. The other signs in through the repository first, then checks that the
 * confirm-password screen refuses an empty and a wrong password and finishes with RESULT_OK on the
 * right one.
 */
package account

import account.AccountHost.EMAIL
import account.AccountHost.PASSWORD
import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import account.AccountHost.type
import android.app.Activity
import cards.ShadowColorStateListInflater
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.account.AccountActivity
import common.AccountScreen
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Forgot password from the sign-in screen, and confirm password (re-authentication). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class PasswordScreensTest : AccountTestBase() {
    /**
     * Runs before each test: Koin restarts pointed at this class's server and stored tokens are
     * deleted, so every test begins signed out.
     */
    @Before
    fun startApp() = AccountHost.startApp()

    /**
     * Error text of the TextInputLayout found by id name; null means no error is set, and the cast
     * throws if that id names another kind of view.
     */
    private fun error(id: String) = (AccountHost.find(id) as TextInputLayout).error?.toString()

    @Test
    fun forgotPasswordFromSignIn() {
        Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, AccountScreen.LOGIN)).setup()
        settle(500)
        tap("Forgot your password?")
        assertTrue(settle { shows("Send") })

        tap("Send")
        // Read straight after the tap with no settle, so the empty-field error must be set on the
        // click itself, before any network call.
        assertEquals("Enter the e-mail address of your account.", error("epEmail"))

        type("forgotEmailEditText", EMAIL)
        tap("Send")
        assertTrue(settle { shows("If an account uses this e-mail address, we have sent it a link to set a new password.") })

        // Back to sign in.
        tap("Back to sign in")
        assertTrue(settle { shows("Forgot your password?") })
    }

    @Test
    fun confirmPasswordOfTheSignedInUser() {
        // Signs in through the repository, not the screen, so a user token is already stored when
        // the confirm-password screen opens.
        runBlocking { GlobalContext.get().get<AccountRepository>().signIn(EMAIL, PASSWORD) }
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, AccountScreen.CONFIRM_PASSWORD)).setup().get()
        settle(500)

        tap("Confirm")
        assertEquals("Enter your password.", error("passwordLayout"))

        type("confirmPasswordEditText", "not-the-password")
        tap("Confirm")
        // A wrong password needs a reply from the backend, so the error is polled; the activity
        // must still be open afterwards.
        assertTrue(settle { error("passwordLayout") == "That password is not right." })
        assertFalse(activity.isFinishing)

        type("confirmPasswordEditText", PASSWORD)
        tap("Confirm")
        // Only the right password finishes the activity, and the result it sets is RESULT_OK.
        assertTrue(settle { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
