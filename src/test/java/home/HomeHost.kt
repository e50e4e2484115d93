package home

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.accountModule
import o.cardsModule
import o.homeModule
import o.startModule
import o.coreModule
import o.orderModule
import o.settingsModule
import o.storesModule
import o.rewardsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test host: the backend replacement, the app's Koin modules (DiBootstrap's list, less the splash's) and the seeded user signed in. */
object HomeHost {
    private var server: BackendServer? = null

    fun startServer() {
        if (server == null) server = BackendServer.start(8765)
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    fun startApp(signIn: Boolean = true) {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coreModule, startModule, cardsModule, accountModule, settingsModule, storesModule, rewardsModule, orderModule, homeModule)
        }
        if (signIn) runBlocking { GlobalContext.get().get<AccountRepository>().signIn("user@example.com", "Passw0rd!") }
    }

    /** Runs the main looper until [done] holds (the app's work runs on other threads and posts back). */
    fun <T : Activity> settle(activity: T, timeoutMs: Long = 5000, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(activity)) return activity
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not settle in ${timeoutMs}ms")
    }
}

/** The backend replacement for each test class that extends this. */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
abstract class HomeServerHost {
    companion object {
        @org.junit.BeforeClass @JvmStatic fun startBackend() = HomeHost.startServer()
        @org.junit.AfterClass @JvmStatic fun stopBackend() = HomeHost.stopServer()
    }
}
