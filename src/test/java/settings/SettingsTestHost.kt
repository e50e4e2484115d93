package settings

import android.os.Looper
import o.startModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Koin with the start and settings modules, and waiting for the screens' background work. */
object SettingsTestHost {
    fun startKoinForSettings(vararg extra: org.koin.core.module.Module) {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            allowOverride(true)
            modules(listOf(startModule, o.settingsModule) + extra)
        }
    }

    /** Runs the main looper until [done] holds (background work posts back to it), at most 5 s. */
    fun settle(done: () -> Boolean = { false }, ms: Long = 5000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
