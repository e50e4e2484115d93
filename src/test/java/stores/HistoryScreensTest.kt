/*
 * Signs in, opens the history screen and waits for its list to fill. It then taps rows by title: a
 * stars row starts nothing, a store purchase starts ReceiptActivity with a HistoryAttributeSet
 * extra, and a mobile-order row starts a payment receipt. Each receipt is built from the Intent
 * the tap produced, so its own layout is checked and drawn with picture. The second test registers
 * a fresh account through the user service and checks that the empty state replaces both the list
 * and the progress bar.
 */
package stores

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.features.profile.history.HistoryActivity
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.features.profile.history.receipt.ReceiptActivity
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The card history and its receipts, signed in, against the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryScreensTest : StoresTestBase() {
    @Test
    fun historyRowsShowAndTwoKindsOfReceiptOpen() {
        // This class is built without signedIn, so the test signs in itself with the default
        // account.
        signIn()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, Intent(context, HistoryActivity::class.java)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The failure message is the screen's current text, so a timeout shows what was on screen.
        // The wait needs at least four adapter items and a visible "Reload" row.
        assertTrue(texts(history).toString(), waitUntil { (list.adapter?.itemCount ?: 0) >= 4 && texts(history).contains("Reload") })
        picture(history, "history")
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("Covent Garden", "Stars for your purchase", "Birthday reward")))

        // A stars row opens nothing; the purchase row opens its receipt.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.historyTitle)?.text == "Stars for your purchase" }.performClick()
        // Reading nextStartedActivity removes it from the queue. So null here means the stars tap
        // started nothing, and the next read sees only the purchase tap.
        assertEquals(null, shadowOf(history).nextStartedActivity)
        rows.first { it.findViewById<TextView>(R.id.historyTitle)?.text == "Covent Garden" }.performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(ReceiptActivity::class.java.name, opened.component?.className)
        // The receipt reads its row from the "history_item" extra; the test needs it to be
        // non-null.
        val item = opened.getParcelableExtra<HistoryAttributeSet>("history_item")
        assertNotNull(item)

        // Building from the captured Intent hands ReceiptActivity exactly the extras the history
        // screen sent.
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, opened).setup().get()
        assertTrue(waitUntil { texts(receipt).any { it.startsWith("Total: £4.35") } })
        picture(receipt, "receipt-card")
        assertTrue(texts(receipt).toString(), texts(receipt).contains("Card My Card •••• 1001"))

        // The mobile order paid by a card (category Payment) opens its own kind of receipt.
        rows.first { it.findViewById<TextView>(R.id.historyTitle)?.text == "King's Cross Station" }.performClick()
        // This depends on the tap having started an Activity; the Intent is used directly without
        // a null check.
        val order = Robolectric.buildActivity(ReceiptActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertTrue(texts(order).toString(), waitUntil { texts(order).containsAll(listOf("Mobile order", "Paid with: CARD")) })
        picture(order, "receipt-payment")
    }

    @Test
    fun aNewMemberSeesTheEmptyHistory() {
        runBlocking {
            // Registering inside runBlocking makes the account exist before signIn uses its email.
            get<o.UserService>(o.UserService::class.java).register(
                com.jaldara.emea.base_kmm.data.vo.UserRegistrationDTO(emailAddress = "new@example.com", password = "Passw0rd!", firstName = "Sam", lastName = "Lee"),
                "en-GB", "Android")
        }
        signIn("new@example.com")
        val history = Robolectric.buildActivity(HistoryActivity::class.java, Intent(context, HistoryActivity::class.java)).setup().get()
        // The wait ends when the empty text shows. The checks after it require both the list and
        // the progress bar to be gone.
        assertTrue(waitUntil { history.findViewById<android.view.View>(R.id.emptyText).visibility == android.view.View.VISIBLE })
        assertTrue(texts(history).contains("No transactions yet"))
        assertEquals(android.view.View.GONE, history.findViewById<android.view.View>(R.id.recyclerView).visibility)
        assertEquals(android.view.View.GONE, history.findViewById<android.view.View>(R.id.progressBar).visibility)
    }
}
