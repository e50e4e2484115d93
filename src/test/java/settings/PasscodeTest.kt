/*
 * Checks the passcode screen in its set, unlock and remove modes by building PasscodeActivity from
 * the intent that PasscodeContract makes for each PasscodeAction. Each test starts a new Koin
 * graph with the start and settings modules. Tests seed or read the passcode state through
 * PasscodeStore and PasscodeAttempts from that graph, so what the screen saved can be checked
 * directly. Every entry goes through one helper, which types the code, presses submit and then
 * runs the main looper so the screen can answer. Tests that need an existing passcode store one
 * with loadByKey before they open the screen.
 */
package settings

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jaldara.emea.account.welcome.WelcomeHomeActivity
import com.jaldara.emea.domain.models.passcode.PasscodeAction
import com.jaldara.emea.settings.passcode.PasscodeActivity
import com.jaldara.emea.settings.passcode.PasscodeWithBiometricsFragment
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.PasscodeContract
import o.PasscodeStore
import o.PasscodeAttempts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The passcode screen as the "passcodeActivity" contract opens it: set a passcode, unlock, the lock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [cards.ShadowColorStateListInflater::class])
class PasscodeTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test starts with a new graph, built by the shared settings host.
     */
    @Before
    fun koin() = SettingsTestHost.startKoinForSettings()

    @After
    fun stop() = stopKoin()

    /**
     * Uses the contract's own intent, the same one a caller of the contract gets, and takes the
     * activity through create, start and resume.
     */
    private fun open(mode: PasscodeAction): ActivityController<PasscodeActivity> {
        val intent = PasscodeContract().createIntent(context, mode)
        return Robolectric.buildActivity(PasscodeActivity::class.java, intent).setup()
    }

    /**
     * Types the whole code at once and presses submit, then runs the looper for 600 ms with no
     * stop condition, so the result shows before the next assertion.
     */
    private fun Activity.enter(code: String) {
        findViewById<EditText>(R.id.passcodeInput).setText(code)
        findViewById<Button>(R.id.passcodeSubmit).performClick()
        SettingsTestHost.settle(ms = 600)
    }

    /**
     * Gives an empty string while the message view is hidden, so text left in a hidden view is
     * never read as a message.
     */
    private fun Activity.message() = findViewById<TextView>(R.id.passcodeMessage).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /**
     * Looked up on each call from the global graph, the same graph the screen takes its store
     * from.
     */
    private fun store() = GlobalContext.get().get<PasscodeStore>()

    @Test
    fun setAPasscodeThenUnlockAfterTwoWrongEntries() {
        // A new passcode is entered twice, and the screen finishes with RESULT_OK only when both
        // entries match.
        val set = open(PasscodeAction.CHANGE_PASSCODE).get()
        set.enter("1234")
        set.enter("1234")
        SettingsTestHost.settle({ set.isFinishing })
        assertTrue(set.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        assertEquals("1234", store().passcode())

        val unlock = open(PasscodeAction.UNLOCK_APP).get()
        // Unlocking offers biometrics; the host has none, so the passcode entry is what stays.
        assertTrue(unlock.supportFragmentManager.findFragmentByTag("Passcode") is PasscodeWithBiometricsFragment)
        // The field has focus as soon as the screen opens, so the code can be typed without
        // tapping it first.
        assertTrue(unlock.findViewById<EditText>(R.id.passcodeInput).isFocused)
        // Each wrong entry lowers the count shown by one: 4 left after the first and 3 after the
        // second, so an unlock starts from five tries.
        unlock.enter("1111")
        assertEquals("Wrong passcode. Attempts left: 4", unlock.message())
        unlock.enter("2222")
        assertEquals("Wrong passcode. Attempts left: 3", unlock.message())
        unlock.enter("1234")
        SettingsTestHost.settle({ unlock.isFinishing })
        assertTrue(unlock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).resultCode)
        // A right passcode gives back the full count.
        assertEquals(5, runBlocking { GlobalContext.get().get<PasscodeAttempts>().count() })
    }

    @Test
    fun aRepeatThatDiffersStartsAgain() {
        val set = open(PasscodeAction.CHANGE_PASSCODE).get()
        set.enter("1234")
        // A second entry that differs from the first keeps the screen open, shows the mismatch
        // message and stores nothing, so passcode() stays null.
        set.enter("4321")
        assertFalse(set.isFinishing)
        assertEquals("The passcodes do not match. Try again.", set.message())
        assertEquals(null, store().passcode())
    }

    @Test
    fun wrongEntriesCountDownToTheLockedState() {
        // A stored passcode and two tries left are seeded; the single wrong entry below is then
        // enough to reach the locked message, with input and submit disabled and the screen kept
        // open.
        runBlocking {
            store().loadByKey("1234")
            GlobalContext.get().get<PasscodeAttempts>().set(2)
        }
        val unlock = open(PasscodeAction.UNLOCK_APP).get()
        unlock.enter("0000")
        assertEquals("Too many wrong attempts. Reset your passcode to continue.", unlock.message())
        assertFalse(unlock.findViewById<Button>(R.id.passcodeSubmit).isEnabled)
        assertFalse(unlock.findViewById<EditText>(R.id.passcodeInput).isEnabled)
        assertFalse(unlock.isFinishing)
    }

    @Test
    fun aForgottenPasscodeSignsOutToWelcome() {
        runBlocking { store().loadByKey("1234") }
        val unlock = open(PasscodeAction.UNLOCK_APP).get()
        // The clear button is the forgotten-passcode path: it removes the stored passcode and
        // starts the welcome screen while this one finishes.
        unlock.findViewById<Button>(R.id.passcodeClear).performClick()
        // Peeks rather than takes the next started intent, so settle can poll this lambda and the
        // assertion can read it again.
        val welcome = { shadowOf(context).peekNextStartedActivity()?.component?.className }
        SettingsTestHost.settle({ welcome() != null })
        assertEquals(WelcomeHomeActivity::class.java.name, welcome())
        assertTrue(unlock.isFinishing)
        assertEquals(null, store().passcode())
    }

    @Test
    fun theRightPasscodeRemovesIt() {
        runBlocking { store().loadByKey("1234") }
        // Removing takes the current passcode once; the right one finishes the screen with
        // RESULT_OK and empties the store.
        val remove = open(PasscodeAction.REMOVE_PASSCODE).get()
        remove.enter("1234")
        SettingsTestHost.settle({ remove.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(remove).resultCode)
        assertEquals(null, store().passcode())
    }
}
