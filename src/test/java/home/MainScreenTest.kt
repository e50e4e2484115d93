/*
 * Robolectric tests of MainActivity's bottom tabs and deep-link handling. main() starts the app
 * and points the caller's intent, extras kept, at MainActivity. It builds and sets up the activity
 * and keeps the controller, so that a later test can deliver a second intent to the same instance.
 * The tabs test maps each tab to a ViewPager page. The link tests read the intent the activity
 * started, or the selected tab, after the "deep_link" extra is handled.
 */
package home

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import cards.ShadowColorStateListInflater
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.home.HomeContainerFragment
import com.jaldara.emea.inbox.InboxActivity
import com.jaldara.emea.main.MainActivity
import com.jaldara.emea.rich_content.article.presentation.RichContentArticleActivity
import com.jaldara.uk.R
import androidx.core.os.BundleCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's tabs switch pages; its deep links open their screens (an unknown one goes home). */
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class MainScreenTest : HomeServerHost() {
    /**
     * Set by each main() call; it is non-null only after main() has run, which the unknown-link
     * test relies on for newIntent.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun main(intent: Intent = Intent()): MainActivity {
        HomeHost.startApp()
        // setClass only fills in the component, so the "deep_link" and "deep_link_params" extras
        // the test put on the intent reach MainActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        this.controller = controller
        // The predicate is always true, so settle returns as soon as its own pass has run.
        return HomeHost.settle(controller.get()) { true }
    }

    @Test
    fun theTabsSwitchPages() {
        val activity = main()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Home is the tab selected at start, and its page holds a HomeContainerFragment.
        assertEquals(R.id.home, tabs.selectedItemId)
        assertTrue(activity.currentFragment() is HomeContainerFragment)
        tabs.selectedItemId = R.id.cards
        // Cards maps to page 1 and stores to the last page. Each change is awaited because the
        // pager moves after the tab's selection callback, not within the assignment.
        HomeHost.settle(activity) { pager.currentItem == 1 }
        tabs.selectedItemId = R.id.stores
        HomeHost.settle(activity) { pager.currentItem == pager.adapter!!.count - 1 }
        tabs.selectedItemId = R.id.home
        HomeHost.settle(activity) { pager.currentItem == 0 }
    }

    @Test
    fun anInboxLinkOpensItsMessage() {
        // The params list carries the message id first; this test checks only that id, "welcome",
        // on the started intent.
        val intent = Intent().putExtra("deep_link", "inbox").putStringArrayListExtra("deep_link_params", arrayListOf("welcome", "0", "2"))
        val activity = main(intent)
        // nextStartedActivity takes the oldest intent the activity started; if none was started it
        // is null and the next line fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, started.component!!.className)
        // The selection travels as a parcelable under "key_selectedMessage"; BundleCompat reads it
        // with a type check on any API level.
        assertEquals("welcome", BundleCompat.getParcelable(started.extras!!, "key_selectedMessage", InboxMessageSelectionModel::class.java)!!.messageId)
    }

    @Test
    fun anUnknownLinkGoesHomeAndACardsLinkToCards() {
        val activity = main(Intent().putExtra("deep_link", "cards"))
        assertEquals(R.id.cards, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        // newIntent sends the second link to the same activity through onNewIntent, rather than
        // building a new one.
        controller!!.newIntent(Intent(activity, MainActivity::class.java).putExtra("deep_link", "nowhere"))
        // An unrecognised link name leaves the user on the home tab, and the test waits for that.
        HomeHost.settle(activity) { it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId == R.id.home }
    }

    @Test
    fun anArticleButtonOpensTheArticle() {
        val activity = main()
        // Called directly rather than through a view. The CTA's type ARTICLE is what routes the
        // button to the article screen, and its last argument becomes the article id.
        activity.onRichContentButtonClick(
            com.jaldara.emea.base_kmm.data.domain.RichContentButton("Our spring menu is here",
                com.jaldara.emea.base_kmm.data.domain.RichContentItemCta("Read more", shared.CtaType.ARTICLE, "spring-menu"))
        )
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RichContentArticleActivity::class.java.name, started.component!!.className)
        // The id arrives as a plain string extra under "arg_article_id".
        assertEquals("spring-menu", started.getStringExtra("arg_article_id"))
    }
}
