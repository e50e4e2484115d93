package stores

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds or [millis] pass. */
fun waitUntil(millis: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Starts the backend replacement on the app's port, waiting while another test run on this machine holds it. */
fun startBackendWaiting(port: Int = 8765): backend.BackendServer {
    val end = System.currentTimeMillis() + 180_000
    while (true) {
        try {
            return backend.BackendServer.start(port)
        } catch (e: java.net.BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(500)
        }
    }
}
