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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign in on AccountActivity(LOGIN) with e-mail and password, as a person would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class SignInScreenTest : AccountTestBase() {
    @Before
    fun startApp() = AccountHost.startApp()

    private fun error(id: String) = (AccountHost.find(id) as TextInputLayout).error?.toString()

    @Test
    fun emptyFieldsThenWrongPasswordThenSignedIn() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, AccountScreen.LOGIN)).setup().get()
        settle(500)
        assertTrue(shows("Forgot your password?"))

        // Both empty: each field tells its own error.
        tap("button")
        assertEquals("Enter your e-mail address.", error("emailInput"))
        assertEquals("Enter your password.", error("passwordInput"))

        // A wrong password: the backend refuses it; the form and the error dialog say so.
        type("emailEditText", EMAIL)
        type("passwordEditText", "not-the-password")
        tap("button")
        assertTrue(settle { error("emailInput") == "The e-mail address or password is not right." })
        assertTrue(settle { AccountHost.find("saveButton") != null })
        tap("saveButton")
        assertNull(runBlocking { AccountHost.tokens().fetchToken() })

        // The right password: signed in, the token stored, the passcode offer, then (the market pays with
        // stored-value cards) the card prompt; its answer ends the flow.
        type("passwordEditText", PASSWORD)
        tap("button")
        assertTrue(settle { shows("Protect your account") })
        assertNotNull(runBlocking { AccountHost.tokens().fetchToken()?.accessToken })
        tap("Not now")
        assertTrue(settle { shows("Pay with your card") })
        tap("Got it")
        assertTrue(settle { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
