package stores

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldara.emea.rewards.RewardsActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.annotation.Config

/** The rewards screen from its intent, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class RewardsScreensTest {
    companion object {
        private lateinit var server: backend.BackendServer

        @BeforeClass @JvmStatic fun startBackend() { server = startBackendWaiting() }

        @AfterClass @JvmStatic fun stopBackend() { server.stop() }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin { androidContext(context); modules(appModules) }
        runBlocking { get<AccountRepository>(AccountRepository::class.java).signIn("user@example.com", "Passw0rd!") }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rewardsStatusAndLevelShowTheSeededStanding() {
        val activity = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createIntent(context, false)).setup().get()
        // 112 stars and one active coupon: no free reward from stars yet, one coupon to redeem.
        assertTrue(texts(activity).toString(), waitUntil { activity.findViewById<TextView>(R.id.pointsView)?.text == "1" })
        assertEquals("1 to redeem", activity.findViewById<TextView>(R.id.tierView).text)
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("62.00 / 150.00") })
        // The level tab: Green, 112 of 450 stars.
        assertTrue(texts(activity).toString(), waitUntil { texts(activity).contains("112/450") })
        assertTrue(texts(activity).contains("Green"))
        picture(activity, "rewards")
    }
}
