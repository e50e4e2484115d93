package order

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.uk.R
import host.FragmentHost
import kotlinx.coroutines.runBlocking
import o.FavouritesRepository
import o.accountModule
import o.cardsModule
import o.coreModule
import o.orderModule
import o.settingsModule
import o.startModule
import o.storesModule
import org.junit.Before
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.Config
import stores.StoresTestBase

/** Koin as the app's start makes it for the order screens (the start, HTTP core, stores and order modules), the host located. */
@Config(shadows = [cards.ShadowColorStateListInflater::class])
abstract class OrderTestSetup : StoresTestBase(located = true,
    koinModules = listOf(startModule, cardsModule, coreModule, accountModule, settingsModule, storesModule, orderModule)) {
    /** The order store outlives a test class: each test starts with no order preferences kept on the device. */
    @Before
    fun noKeptPreferences() = runBlocking { get<FavouritesRepository>(FavouritesRepository::class.java).savePreferences(OrderPreferencesDTO()) }
}

/** The host's activity for a screen of the order tab (as the main screen hosts it). */
class OrderHostActivity : AppCompatActivity(), FragmentHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER, screen!!.invoke(), "screen").commitNow()
        }
    }

    companion object {
        const val CONTAINER = 0x7f0f0001
        var screen: (() -> Fragment)? = null
    }
}

/** Draws the activity's window into target/order-shots/[name].png (to look at). */
fun shot(activity: android.app.Activity, name: String) {
    val view = activity.window.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    val dir = java.io.File("target/order-shots").apply { mkdirs() }
    java.io.FileOutputStream(java.io.File(dir, "$name.png")).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}

/** Runs the main looper, its clock moving on, until [done] holds or [millis] pass. */
fun waitFor(millis: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}
