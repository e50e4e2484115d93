package stores

import android.widget.TextView
import com.jaldara.emea.rewards.RewardsActivity
import com.jaldara.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** The rewards screen from its intent, signed in, against the backend replacement. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class RewardsScreensTest : StoresTestBase(signedIn = true) {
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
