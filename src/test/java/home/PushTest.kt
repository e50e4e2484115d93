package home

import android.content.Intent
import androidx.core.os.BundleCompat
import cards.ShadowColorStateListInflater
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.InboxActivity
import com.jaldara.emea.main.MainActivity
import com.jaldara.emea.splash.SplashActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push opened through the push stand-in reaches the Application's listener, which starts the
 * splash with the inbox link and the message; the main screen it leads to opens that message.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowColorStateListInflater::class])
class PushTest : HomeServerHost() {
    @Test
    fun anOpenedPushLandsOnItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        val push = PushMessage("spring-offer")
        UAirship.shared().pushManager.deliverPush(push)
        UAirship.shared().pushManager.openNotification(push)
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("inbox", splash.getStringExtra("deep_link"))
        assertEquals(arrayListOf("spring-offer", "0", "2"), splash.getStringArrayListExtra("deep_link_params"))

        // the splash hands the link on to the main screen (its parameters under a key of its own)
        HomeHost.startApp()
        val main = Intent(app, MainActivity::class.java).putExtra("deep_link", "inbox")
            .putStringArrayListExtra("splash-params", splash.getStringArrayListExtra("deep_link_params"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val inbox = shadowOf(activity).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, inbox.component!!.className)
        val selection = BundleCompat.getParcelable(inbox.extras!!, "key_selectedMessage", InboxMessageSelectionModel::class.java)!!
        assertEquals("spring-offer", selection.messageId)
        assertEquals(2, selection.count)
    }
}
