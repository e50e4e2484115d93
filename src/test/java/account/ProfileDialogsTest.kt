/*
 * Shows the partner-number and personal-info dialogs on a bare AccountActivity and checks their
 * validation, input filtering and saving against the backend replacement. Saved values are read
 * back from v1/me with the user token, so each save is checked on the server and not only in the
 * UI. Sign-in goes straight through AccountRepository; the personal-info test also registers a
 * fresh user through AccountOperations to reach the state with no birthday stored.
 */
package account

import account.AccountHost.EMAIL
import account.AccountHost.PASSWORD
import account.AccountHost.settle
import account.AccountHost.shows
import account.AccountHost.tap
import account.AccountHost.type
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cards.ShadowColorStateListInflater
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.account.AccountActivity
import com.jaldara.emea.ui.dialogs.address.PersonalInfoDialog
import com.jaldara.emea.ui.dialogs.partnernumber.PartnerNumberDialog
import common.DropdownField
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import o.AccountOperations
import o.AccountRepository
import o.ApiClient
import o.ApiRequest
import o.AuthMode
import o.RegistrationData
import o.execute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The partner-number and personal-info dialogs, shown on a base activity as the main
 * screen's showPartnerNumber/showPersonalInfo show them (nothing in the tree calls those).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class ProfileDialogsTest : AccountTestBase() {
    @Before
    fun startApp() = AccountHost.startApp()

    /**
     * A null screen gives an activity that only hosts the dialog fragments through its
     * supportFragmentManager.
     */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(AccountActivity::class.java, AccountActivity.createIntent(AccountHost.app, null)).setup().get()

    /**
     * Current user as raw JSON, fetched with the stored user token; runBlocking makes the call
     * finish before the asserts read it.
     */
    private fun me(): JsonObject = runBlocking {
        GlobalContext.get().get<ApiClient>().execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN)).body()
    }

    private fun signIn(email: String, password: String) = runBlocking { GlobalContext.get().get<AccountRepository>().signIn(email, password) }

    @Test
    fun partnerNumberChecksBothFieldsThenSaves() {
        val activity = host()
        val dialog = PartnerNumberDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "partner")
        // Lets the fragment transaction run and the dialog's views attach before they are looked
        // up.
        settle(300)

        tap("Save")
        // Both required-field messages show together, so Save validates every field instead of
        // stopping at the first failure.
        assertTrue(shows("Enter your organisation letters.") && shows("Enter your partner number."))

        // Letters only, at most three, upper-cased; digits only.
        type("organisationIdInput", "ab1cd")
        type("partnerNumberInput", "12a34")
        // Typed text passes the fields' input filters: "ab1cd" keeps its letters a, b, c, d, is
        // cut to three and upper-cased to "ABC"; "12a34" keeps only digits, giving "1234".
        assertEquals("ABC", (AccountHost.find("organisationIdInput") as EditText).text.toString())
        assertEquals("1234", (AccountHost.find("partnerNumberInput") as EditText).text.toString())

        // Signed out, the backend refuses it: the dialog stays, behind the error alert.
        tap("Save")
        // With no user token the backend refuses the save and an alert with this title is shown
        // over the dialog; OK closes only the alert.
        assertTrue(settle { shows("Partner number not saved") })
        tap("OK")

        // After signing in, the same dialog, its inputs still filled, retries the save.
        signIn(EMAIL, PASSWORD)
        tap("Save")
        // The dialog counts as closed once its Dialog is gone or the fragment is no longer added.
        assertTrue(settle { dialog.dialog == null || !dialog.isAdded })
        // The server now reports the user as a partner; the JSON primitive's content is compared
        // as the string "true".
        assertEquals("true", me()["partner"]?.jsonPrimitive?.content)
    }

    @Test
    fun personalInfoShowsTheUserAndSavesTheBirthdayOnce() {
        // The seeded user's birthday is set: shown and locked.
        signIn(EMAIL, PASSWORD)
        // A var because the second half opens a new host after signing in as another user.
        var activity = host()
        PersonalInfoDialog.newInstance().show(activity.supportFragmentManager, "info")
        // The name fills in after the user data arrives, so it is polled; as? lets the poll return
        // false instead of throwing while the layout is not shown yet.
        assertTrue(settle { (AccountHost.find("name") as? TextInputLayout)?.editText?.text.toString() == "Alex Taylor" })
        assertEquals(EMAIL, (AccountHost.find("email") as TextInputLayout).editText?.text.toString())
        assertTrue(settle { shows("Birthday saved") })
        // With a birthday already stored, the type2 dropdown is disabled and the submit button is
        // GONE, so the birthday can be saved only once.
        assertFalse((AccountHost.find("type2") as DropdownField).isEnabled)
        assertEquals(View.GONE, activity.supportFragmentManager.findFragmentByTag("info")!!.requireView().findViewById<View>(com.jaldara.uk.R.id.submit).visibility)

        // A new user has none: nothing chosen is refused, then a day and a month are saved.
        val email = "birthday.${System.nanoTime()}@example.com"
        // A new user with a unique e-mail from System.nanoTime, so this registration has no
        // birthday and clashes with no user made earlier on the same server.
        runBlocking {
            GlobalContext.get().get<AccountOperations>().register(
                RegistrationData(email = email, password = PASSWORD, firstName = "Sam", lastName = "Green", country = "GB", market = "GB", language = "en-GB")
            )
        }
        signIn(email, PASSWORD)
        activity = host()
        val dialog = PersonalInfoDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "info")
        assertTrue(settle { shows("Add your birthday to get a treat on the day.") })
        tap("Save birthday")
        // Saving with neither day nor month chosen gives this error and leaves the dialog open.
        assertTrue(settle { shows("Your birthday could not be saved.") })

        // type2 is the day list and type1 the month list, as the values read back show: day "5"
        // and June, stored as month "6".
        tap("type2")
        tap("5")
        tap("type1")
        tap("June")
        tap("Save birthday")
        assertTrue(settle { !dialog.isAdded })
        assertEquals("5", me()["birthDay"]?.jsonPrimitive?.content)
        assertEquals("6", me()["birthMonth"]?.jsonPrimitive?.content)
    }
}
