/*
 * Robolectric tests of InboxActivity against the messages that InboxRepository's store holds once
 * HomeHost.startApp(signIn = false) has run. The list helper waits for the list fragment's view,
 * then forces a layout so that rows exist. The first test checks one row per message, opens the
 * first row and waits for the message fragment. It then checks the toolbar's "n of m" title and
 * the web view's URL, and fires onPageFinished to see the read flag set. The second test opens the
 * activity with a selection naming no message and expects the full list.
 */
package home

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cards.ShadowColorStateListInflater
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.InboxActivity
import com.jaldara.emea.inbox.message.InboxMessageFragment
import com.jaldara.emea.inbox.messagelist.InboxListFragment
import com.jaldara.uk.R
import o.InboxRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The inbox lists the Message Center's messages; one opens in a web view, "n of m", and is marked read once loaded. */
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class InboxTest : HomeServerHost() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun list(activity: InboxActivity): RecyclerView {
        // Waits until an InboxListFragment is attached and has created its view, so that the
        // messageList RecyclerView can be found.
        HomeHost.settle(activity) { it.supportFragmentManager.fragments.any { f -> f is InboxListFragment && f.view != null } }
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        // An explicit measure and layout pass makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition(0) below would have no holder to return.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theListShowsTheMessagesAndATapOpensOneThatIsMarkedReadWhenLoaded() {
        HomeHost.startApp(signIn = false)
        val messages = InboxRepository.instance().store().messages()
        val activity = Robolectric.buildActivity(InboxActivity::class.java, InboxActivity.createIntent(context, null)).setup().get()
        val list = list(activity)
        // One row for each stored message; the adapter's count is compared with the repository's
        // list, not with a fixed number.
        assertEquals(messages.size, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(messages[0].title, first.findViewById<TextView>(R.id.titleView).text.toString())

        first.performClick()
        // settle returns the activity, so the chain can look up the message fragment. single()
        // fails if none or more than one is attached.
        val message = HomeHost.settle(activity) { it.supportFragmentManager.fragments.any { f -> f is InboxMessageFragment && f.view != null } }
            .supportFragmentManager.fragments.filterIsInstance<InboxMessageFragment>().single()
        // The title is 1-based: the first message of, say, 3 reads "1 of 3".
        assertEquals("1 of ${messages.size}", shownTitle(activity))
        val webView = message.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(messages[0].bodyUrl, shadowOf(webView).lastLoadedUrl)

        // the page finishes loading: the message is read
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // The read flag is checked only after onPageFinished has been driven by hand on the
        // shadow's WebViewClient; a load alone is not awaited.
        assertTrue(InboxRepository.instance().store().getInboxMessage(messages[0].id)!!.isRead)
    }

    @Test
    fun aSelectionWithoutAMessageShowsTheList() {
        HomeHost.startApp(signIn = false)
        // A selection with no message id and zero position and count, which the activity must
        // treat as "show the list".
        val intent = InboxActivity.createIntent(context, InboxMessageSelectionModel("", 0, 0))
        val activity = Robolectric.buildActivity(InboxActivity::class.java, intent).setup().get()
        assertEquals(InboxRepository.instance().store().messages().size, list(activity).adapter!!.itemCount)
    }

    /**
     * The "n of m" text is the CollapsingToolbarLayout's title, not a TextView inside the message.
     */
    private fun shownTitle(activity: InboxActivity): String =
        activity.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsingToolbar).title.toString()
}
