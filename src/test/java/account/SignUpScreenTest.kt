/*
 * Drives AccountActivity opened on its SIGN_UP screen under Robolectric and checks both the form's
 * validation and what the backend ends up holding. Each test starts the app through AccountHost
 * and builds the activity from AccountActivity.createIntent. From then on it acts only through
 * AccountHost's tap, type, shows and settle, which reach views by their text or id. The first test
 * fills the form, then reads the new account back with ApiClient from Koin using the user token.
 * The second test leaves the form for the sign-in screen and hands that screen's result back by
 * hand, because Robolectric starts no activity on its own.
 */
package account

import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import account.AccountHost.type
import android.app.Activity
import android.widget.CheckBox
import cards.ShadowColorStateListInflater
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.account.AccountActivity
import common.AccountScreen
import kotlinx.coroutines.runBlocking
import o.ApiClient
import o.ApiRequest
import o.AuthMode
import o.execute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Create an account on AccountActivity(SIGN_UP): the form's rules, then the account made and signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class SignUpScreenTest : AccountTestBase() {
    @Before
    fun startApp() = AccountHost.startApp()

    /**
     * Reads the error text of the TextInputLayout with the given id. It is null when the layout
     * shows no error, and the cast fails if the id names another kind of view.
     */
    private fun error(id: String) = (AccountHost.find(id) as TextInputLayout).error?.toString()

    @Test
    fun emptyFormThenAccountMadeAndSignedIn() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, AccountScreen.SIGN_UP)).setup().get()
        // Gives the freshly set-up screen time to lay out before the first tap.
        settle(500)

        // Empty: the terms are asked for, and every required field tells its error.
        tap("Create account")
        // The consent box starts unticked, so the first submit asks for the terms; tapping Accept
        // then ticks it, as the next assertion checks.
        assertTrue(settle { shows("To create an account, accept the terms of use and the privacy notice.") })
        tap("Accept")
        assertTrue((AccountHost.find("consentCheckbox") as CheckBox).isChecked)
        assertEquals("Enter your first name.", error("firstNameInput"))
        assertEquals("Enter your last name.", error("lastNameInput"))
        assertEquals("Enter your e-mail address.", error("emailInput"))
        assertEquals("Choose your country.", error("countryDropdown"))
        // The language choice reports its error on its own TextView, emailLanguageError, rather
        // than on a TextInputLayout, so the helper above cannot read it.
        assertEquals("Choose the language of our e-mails.", (AccountHost.find("emailLanguageError") as android.widget.TextView).error?.toString())

        // A bad e-mail and a weak password: the pattern and the password rules say so.
        type("emailEditText", "someone@")
        type("passwordEditText", "short")
        tap("Create account")
        // "someone@" has nothing after the @, so the required-field error gives way to the pattern
        // error.
        assertEquals("Enter an e-mail address such as name@example.com.", error("emailInput"))
        // Each password rule shows a bullet while unmet and a tick once met. "short" has 5
        // characters, so the length rule is unmet, while its small letters satisfy the letter
        // rule.
        assertTrue(shows("\u2022 8 to 25 characters"))
        assertTrue(shows("\u2713 At least one small letter"))

        // The form filled in: two lists chosen from their several entries.
        val email = "new.${System.nanoTime()}@example.com"
        type("firstNameEditText", "Ada")
        type("lastNameEditText", "Lovelace")
        type("emailEditText", email)
        type("passwordEditText", "Secret12!")
        // "Secret12!" has 9 characters, so the length rule turns into a tick.
        assertTrue(shows("\u2713 8 to 25 characters"))
        tap("countryDropdown")
        tap("Ireland")
        tap("emailLanguageDropdown")
        tap("Cymraeg")
        // These two dropdowns hold the birthday: picking "10" and "December" is read back below as
        // birthDay "10" and birthMonth "12".
        tap("primaryDropdown")
        tap("10")
        tap("secondaryDropdown")
        tap("December")
        tap("Create account")

        // Made and signed in; the service offer ends the flow.
        assertTrue(settle { shows("Order and pay ahead") })
        // Reaching the service offer shows that the account was made and signed in; accepting it
        // finishes the activity with RESULT_OK.
        tap("Turn on")
        assertTrue(settle { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the profile straight from the backend with the user's token, so the assertions
        // check what was stored rather than what the form displays.
        val me = runBlocking { GlobalContext.get().get<ApiClient>().execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN)).body() }
        assertEquals(email, me["email"]?.jsonPrimitive?.content)
        assertEquals("10", me["birthDay"]?.jsonPrimitive?.content)
        assertEquals("12", me["birthMonth"]?.jsonPrimitive?.content)
        // The Cymraeg choice is stored as the culture code cy-GB.
        assertEquals("cy-GB", me["preferredCulture"]?.jsonPrimitive?.content)
    }

    @Test
    fun turnOnOrderingAheadFromTheFormSignsInThenTheServiceOfferEndsTheFlowSignedIn() {
        val form = Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, AccountScreen.SIGN_UP)).setup().get()
        settle(500)
        // While signed out, this tap starts AccountActivity for a result instead of turning the
        // feature on.
        tap("Turn on ordering ahead")

        // Signed out, the confirmation is the sign-in screen.
        val started = shadowOf(form).nextStartedActivityForResult.intent
        // Robolectric records the started intent but launches nothing, so the test builds the
        // sign-in activity from that intent itself.
        val login = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        settle(500)
        type("emailEditText", AccountHost.EMAIL)
        type("passwordEditText", AccountHost.PASSWORD)
        tap("button")
        // Two offers follow sign-in, security and then card payment; dismissing both finishes the
        // sign-in activity.
        assertTrue(settle { shows("Protect your account") })
        tap("Not now")
        assertTrue(settle { shows("Pay with your card") })
        tap("Got it")
        assertTrue(settle { login.isFinishing })
        // Hands the sign-in result code back to the form, as the system would on return; without
        // it the form never learns that sign-in ended.
        shadowOf(form).receiveResult(started, shadowOf(login).resultCode, null)

        // Back on the form, the same service offer as after sign-up appears, and accepting it
        // finishes the form with RESULT_OK.
        assertTrue(settle { shows("Order and pay ahead") })
        tap("Turn on")
        assertTrue(settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // A stored access token shows that the flow left the user signed in.
        assertTrue(runBlocking { AccountHost.tokens().fetchToken()?.accessToken } != null)
    }
}
