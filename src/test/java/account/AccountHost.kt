package account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import org.koin.core.qualifier.named
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import o.AuthLocalDataSource
import o.accountModule
import o.HttpConfig
import o.coreModule
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import o.settingsModule
import o.startModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the account tests share: the backend replacement, the app's Koin modules (as the Application
 * starts them), and acting on the screens as a person would (find by text or id, type, tap, wait).
 */
object AccountHost {
    const val EMAIL = "user@example.com"
    const val PASSWORD = "Passw0rd!"

    val app: Context get() = RuntimeEnvironment.getApplication()

    private var baseUrl: String? = null

    /** The backend replacement on a free port (other test runs on this machine may hold the usual one). */
    fun startBackend(): BackendServer = BackendServer.start(0).also { baseUrl = it.baseUrl() }

    /** Koin with the modules the Application starts (o.DiBootstrap's list less the splash's, not built yet, and the other areas' screens), signed out. */
    fun startApp() {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(startModule, o.cardsModule, coreModule, accountModule, settingsModule)
        }
        // The app reads the backend's address from its settings; here it is the test's own server.
        val settings = GlobalContext.get().get<HttpConfig>()
        val url = baseUrl ?: settings.baseUrl
        loadKoinModules(module { single<HttpConfig> { object : HttpConfig by settings { override val baseUrl = url } } })
        // The web page screen's contract (sign-up's terms links), until the settings area registers it in this build.
        if (GlobalContext.get().getOrNull<ActivityResultContract<*, *>>(named("webViewActivity")) == null) {
            loadKoinModules(module {
                factory<ActivityResultContract<*, *>>(named("webViewActivity")) {
                    object : ActivityResultContract<Bundle, Int>() {
                        override fun createIntent(context: Context, input: Bundle) = Intent(Intent.ACTION_VIEW).putExtras(input)
                        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
                    }
                }
            })
        }
        runBlocking { tokens().deleteUserTokens() }
    }

    fun stopApp() = stopKoin()

    fun tokens(): AuthLocalDataSource = GlobalContext.get().get()

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    fun settle(timeoutMs: Long = 8000, condition: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View? }
            .filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** The visible view with this id name or text, newest window first. */
    fun find(key: String): View? = roots().asReversed().firstNotNullOfOrNull { find(it, key) }

    private fun find(v: View, key: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is ViewGroup) (v.childCount - 1 downTo 0).forEach { i -> find(v.getChildAt(i), key)?.let { return it } }
        val id = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        if (key == id) return v
        if (v is TextView && v !is EditText && key.equals(v.text.toString().trim(), ignoreCase = true)) return v
        return null
    }

    fun shows(text: String): Boolean = find(text) != null

    fun tap(key: String) {
        val v = find(key)
        assertNotNull("no view '$key'", v)
        v!!.performClick()
        settle(300)
    }

    fun type(id: String, text: String) {
        val v = find(id) as EditText
        v.requestFocus()
        v.setText(text)
    }
}

/** The account tests' backend replacement: one per test class, stopped after it. */
abstract class AccountTestBase {
    companion object {
        lateinit var server: BackendServer

        @org.junit.BeforeClass @JvmStatic fun startBackend() { server = AccountHost.startBackend() }

        @org.junit.AfterClass @JvmStatic fun stopBackend() = server.stop()
    }
}
