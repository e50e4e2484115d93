package stores

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, its clock going with the real one, until [done] holds or [millis] pass. */
fun waitUntil(millis: Long = 40_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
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

/** The texts the activity shows. */
fun texts(activity: android.app.Activity): List<String> {
    val out = ArrayList<String>()
    fun walk(v: android.view.View) {
        if (v.visibility != android.view.View.VISIBLE) return
        if (v is android.widget.TextView) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/** A picture of the activity in target/stores/[name].png, to look at. */
fun picture(activity: android.app.Activity, name: String) {
    val root = activity.window.decorView
    val w = root.width.takeIf { it > 0 } ?: 720
    val h = root.height.takeIf { it > 0 } ?: 1280
    val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bmp)
    canvas.drawColor(android.graphics.Color.WHITE)
    root.draw(canvas)
    val dir = java.io.File("target/stores").apply { mkdirs() }
    java.io.FileOutputStream(java.io.File(dir, "$name.png")).use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}
