package account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import o.AuthLocalDataSource
import o.accountModule
import o.httpModule
import o.startModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import o.PasscodeLaunchArgs
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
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

    fun startBackend(): BackendServer = BackendServer.start(8765)

    /** Koin with the modules the Application starts (o.DiBootstrap's list; the splash's is not built yet), signed out. */
    fun startApp() {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(startModule, o.factory, httpModule, accountModule)
        }
        val koin = GlobalContext.get()
        // The passcode screen's contract, until the settings area's registration is in this build.
        if (koin.getOrNull<ActivityResultContract<*, *>>(named("passcodeActivity")) == null) {
            loadKoinModules(module {
                factory<ActivityResultContract<*, *>>(named("passcodeActivity")) {
                    object : ActivityResultContract<PasscodeLaunchArgs, Boolean>() {
                        override fun createIntent(context: Context, input: PasscodeLaunchArgs) = Intent("passcode")
                        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
                    }
                }
            })
        }
        runBlocking { tokens().deleteUserTokens() }
    }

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
