/*
 * Runs several settings screens under Robolectric with a Koin graph built from the start and
 * settings modules: analytics consent, the returnable cup details, the web page screen and data
 * deletion. Screens are mostly opened through their own activity and then given 200 ms of looper
 * time for background work. The host helper puts a fragment into a plain AppCompatActivity to
 * check what a fresh screen reads. The analytics tests follow the consent into the ad SDK flags,
 * the app_settings preference and, through the splash view model, crash reporting. The web tests
 * take the activity's WebViewClient from the shadow WebView and call it directly with links and
 * SSL errors.
 */
package settings

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.datadog.android.Datadog
import com.jaldara.emea.settings.AnalyticsActivity
import com.jaldara.emea.settings.AnalyticsFragment
import com.jaldara.emea.settings.DeletionActivity
import com.jaldara.emea.settings.ReturnableCupDetailsActivity
import com.jaldara.emea.settings.webview.WebviewActivity
import com.jaldara.uk.R
import o.AdSdkSettings
import o.ReportingConsent
import o.SplashViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screens in a plain host: analytics consent, returnable cup, web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [cards.ShadowColorStateListInflater::class])
class SettingsScreensTest {
    @Before
    fun koin() = SettingsTestHost.startKoinForSettings()

    @After
    fun stop() = stopKoin()

    /**
     * The theme is set before create because AppCompat widgets need an AppCompat theme to inflate.
     * The fragment is committed with commitNow after create, so its view exists before start and
     * resume.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.create()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start().resume()
        SettingsTestHost.settle(ms = 200)
        return controller.get()
    }

    /** The screen's own activity, as the settings entry starts it. */
    private fun <A : AppCompatActivity> open(type: Class<A>, intent: Intent? = null): A {
        // Without an intent, Robolectric builds a default one for the activity class.
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controller.setup()
        SettingsTestHost.settle(ms = 200)
        return controller.get()
    }

    @Test
    fun theAnalyticsSwitchSetsEachSdkAndIsKept() {
        val activity = open(AnalyticsActivity::class.java)
        val switch = activity.findViewById<SwitchCompat>(R.id.analyticsSwitch)
        // No choice yet counts as consent.
        assertTrue(switch.isChecked)
        // Turning the switch off has to reach both ad SDK flags and the app_settings preference at
        // once.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(AdSdkSettings.loggingEnabled)
        assertFalse(AdSdkSettings.dataCollectionEnabled)
        // The monitoring SDK is not started on this host, so its consent is left alone.
        assertFalse(Datadog.isInitialized())
        // The choice is kept as a string; getString gives null while nothing has been saved.
        assertEquals("false", RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).getString("ANALYTICS", null))
        switch.performClick()
        assertTrue(AdSdkSettings.loggingEnabled)
        assertTrue(AdSdkSettings.dataCollectionEnabled)
        // A new screen reads the kept choice.
        assertTrue(host(AnalyticsFragment.newInstance()).findViewById<SwitchCompat>(R.id.analyticsSwitch).isChecked)
    }

    @Test
    fun theAnalyticsOptOutIsReadAtTheNextStart() {
        // Reporting starts enabled, so the check below passes only if the opt-out is applied at
        // the next start.
        ReportingConsent.setReportingEnabled(true)
        // One click turns the switch off from its default-on state and saves the opt-out.
        open(AnalyticsActivity::class.java).findViewById<SwitchCompat>(R.id.analyticsSwitch).performClick()
        // The next start: the splash reads the consent and sets crash reporting by it.
        loadKoinModules(o.splashModule)
        // Creating the view model is what reads the consent; the instance itself is not used.
        GlobalContext.get().get<SplashViewModel>()
        // That work finishes in the background, so the looper runs for up to a second until
        // reporting is off.
        SettingsTestHost.settle({ !ReportingConsent.isReportingEnabled() }, ms = 1000)
        assertFalse(ReportingConsent.isReportingEnabled())
    }

    @Test
    fun returnableCupShowsItsThreeItems() {
        val activity = open(ReturnableCupDetailsActivity::class.java)
        // These strings are looked up on the activity, so they follow its configuration; each must
        // appear in some TextView, wherever it sits.
        val texts = listOf(R.string.returnable_cup_details_title, R.string.returnable_cup_details_first_title,
            R.string.returnable_cup_details_second_title, R.string.returnable_cup_details_third_description).map { activity.getString(it) }
        val shown = mutableListOf<String>()
        // Walks the whole tree depth first and collects every TextView's text, hidden ones
        // included, since visibility is not checked.
        fun collect(v: android.view.View) {
            if (v is android.widget.TextView) shown += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.findViewById(android.R.id.content))
        assertTrue(shown.toString(), shown.containsAll(texts))
    }

    /**
     * Opens the web screen through its newIntent factory with a page and a title, and returns the
     * activity too, so tests can check what it starts.
     */
    private fun webPage(url: String): Pair<AppCompatActivity, WebView> {
        val activity = open(WebviewActivity::class.java, WebviewActivity.newIntent(RuntimeEnvironment.getApplication(), url, "Help"))
        return activity to activity.findViewById(R.id.webView)
    }

    @Test
    fun aPageLoadsInTheWebView() {
        val (_, web) = webPage("http://127.0.0.1:8765/pages/help")
        // The shadow records loadUrl calls without fetching anything.
        assertEquals("http://127.0.0.1:8765/pages/help", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.domStorageEnabled)
    }

    @Test
    fun mailtoLinksAreHandedOutAndOtherLinksStay() {
        val (activity, web) = webPage("http://127.0.0.1:8765/pages/help")
        // The client the activity set on the WebView is called directly, through the deprecated
        // String overload.
        val client = shadowOf(web).webViewClient
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/pages/terms"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.com"))
        val out = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("mailto:help@example.com", out.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anSslErrorIsNotProceeded() {
        val (activity, web) = webPage("http://127.0.0.1:8765/pages/privacy")
        var proceeded = false
        // This handler only records proceed; cancel keeps the base behaviour.
        val handler = object : SslErrorHandler() {
            override fun proceed() { proceeded = true }
        }
        // The error carries no certificate, only its kind and the page address.
        shadowOf(web).webViewClient.onReceivedSslError(web, handler, SslError(SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "http://127.0.0.1:8765/pages/privacy"))
        assertFalse(proceeded)
        // The page is handed to the device's browser instead.
        assertEquals("http://127.0.0.1:8765/pages/privacy", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun deletionOpensItsPageInTheWebView() {
        val activity = open(DeletionActivity::class.java)
        // Collects every clickable view with a click listener under the fragment container, in
        // tree order; the test taps the first one.
        val shown = mutableListOf<android.view.View>()
        fun collect(v: android.view.View) {
            if (v.isClickable && v.hasOnClickListeners()) shown += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.findViewById(R.id.fragment_container_view))
        shown.first().performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, next.component?.className)
        // The page address travels in the key_url extra and comes from a string resource.
        assertEquals(activity.getString(R.string.delete_my_data_details_label), next.getStringExtra("key_url"))
    }

    @Test
    fun anEmptyAddressLoadsNothing() {
        val (_, web) = webPage("")
        // With an empty address the shadow records no URL, yet the web view is still in the
        // layout.
        assertEquals(null, shadowOf(web).lastLoadedUrl)
        assertNotNull(web)
    }
}
