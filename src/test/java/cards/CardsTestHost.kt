package cards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.paymentprovider.challenge.ChallengeActivity
import com.jaldara.uk.R
import java.net.HttpURLConnection
import java.net.URL
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Test host: the backend replacement on this machine, the app's own Koin (DiBootstrap, from the Application), the seeded user signed in. */
object CardsTestHost {
    private var server: BackendServer? = null

    /** The port is the app's setting (api_base_url); another test run on this machine may hold it for a while. */
    fun startServer() {
        val end = System.currentTimeMillis() + 120_000
        while (server == null) {
            try {
                server = BackendServer.start(8765)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    val koin get() = GlobalContext.get()

    /**
     * Koin with the app's modules as DiBootstrap lists them (DiBootstrap itself builds with the
     * splash), then the seeded user signed in.
     */
    fun signIn() = runBlocking {
        stopKoin()
        startKoin {
            androidContext(org.robolectric.RuntimeEnvironment.getApplication())
            modules(o.startModule, o.cardsModule, o.coreModule, o.accountModule, o.settingsModule)
        }
        koin.get<AccountRepository>().signIn("user@example.com", "Passw0rd!")
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { settle() }

    /** Runs the main looper until [done] holds (background work posts back to it), at most [ms]. */
    fun settle(ms: Long = 1500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    fun findByText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findByText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * The person's part of a 3-D Secure challenge: the challenge screen is opened with [intent]; the
     * code is sent to the issuer's page as its form would, and the page it returns to is handed to
     * the screen's web view. Returns the screen's result.
     */
    fun answerChallenge(intent: Intent, code: String): Intent {
        val controller = launch(ChallengeActivity::class.java, intent)
        val webView = controller.get().findViewById<WebView>(R.id.webView)
        val action = intent.getParcelableExtra<RequiredActionDTO>("requiredAction")!!
        val page = URL(action.challenge!!.url + "/complete").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { it.write("code=$code&action=submit".toByteArray()) }
        val next = page.getHeaderField("Location")
        page.disconnect()
        shadowOf(webView).webViewClient.onPageStarted(webView, next, null)
        settle()
        return shadowOf(controller.get()).resultIntent
    }

    /** Every fragment under [manager], children included. */
    fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
