/*
 * Drives the email preferences screen end to end under Robolectric against a local backend. The
 * class starts one backend for all its tests, and each test gets a fresh Koin graph and a
 * signed-in account. The test then flips the general-email switch, picks the second language and
 * presses save. The saved preferences are fetched again through the use case from the same graph,
 * so the check goes through the backend rather than through the screen's own state. Koin has to be
 * running before sign-in, because the repository is looked up in it.
 */
package settings

import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import com.jaldara.emea.settings.emailPreferences.EmailPreferencesActivity
import com.jaldara.uk.R
import common.ConsentConfig
import common.SelectorView
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.GetEmailPreferencesUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stores.appModules
import stores.startBackendWaiting
import stores.texts
import stores.waitUntil

/** The email preferences screen from its intent, signed in: a consent and the language changed and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class EmailPreferencesScreenTest {
    companion object {
        private lateinit var server: backend.BackendServer

        /**
         * The backend starts once before any test and stops after the last one.
         */
        @BeforeClass @JvmStatic fun startBackend() { server = startBackendWaiting() }

        @AfterClass @JvmStatic fun stopBackend() { server.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Stopping first clears any graph left by an earlier test, since starting Koin while a
        // graph is running fails.
        stopKoin()
        startKoin { androidContext(context); modules(appModules) }
        // Sign-in runs blocking, so the session exists before the test builds the activity.
        runBlocking { get<AccountRepository>(AccountRepository::class.java).signIn("user@example.com", "Passw0rd!") }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aChangedConsentAndLanguageAreSavedAndReadBack() {
        val activity = Robolectric.buildActivity(EmailPreferencesActivity::class.java, Intent(context, EmailPreferencesActivity::class.java)).setup().get()
        // This flag picks both the switch and the saved field that stand for general emails:
        // switchView and isUnsubscribedEmail when it is set, splitIcon and
        // isUnsubscribedEmailUnChecked when it is not.
        val separate = get<ConsentConfig>(ConsentConfig::class.java).hasSeparateConsents()
        // The seed: general emails off, personalised on, English; two languages to pick from.
        val general = activity.findViewById<SwitchCompat>(if (separate) R.id.switchView else R.id.splitIcon)
        val selector = activity.findViewById<SelectorView>(R.id.selector)
        // The language list loads in the background, so the test polls until the adapter holds
        // both entries; on timeout the message lists the screen's texts.
        assertTrue(texts(activity).toString(), waitUntil { selector.adapter?.count == 2 })
        assertEquals(0, selector.selectedIndex())
        // The starting state is read rather than assumed, so the check below holds for either
        // seed: the saved field must equal its negation, so on before the click expects false.
        val wasOn = general.isChecked
        general.performClick()
        // Index 1 is the second language, which must come back as cy-GB.
        selector.setSelection(1)
        activity.findViewById<Button>(R.id.button).performClick()
        // A save that needs no email confirmation closes the screen.
        assertTrue(waitUntil { activity.isFinishing })
        val saved = runBlocking { get<GetEmailPreferencesUseCase>(GetEmailPreferencesUseCase::class.java).execute(Unit) }
        assertEquals(!wasOn, if (separate) saved.isUnsubscribedEmail else saved.isUnsubscribedEmailUnChecked)
        assertEquals("cy-GB", saved.language)
    }
}
