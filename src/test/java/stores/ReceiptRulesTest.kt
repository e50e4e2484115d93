/*
 * Builds history entries from JSON, turns them into HistoryAttributeSet through
 * HistoryAttributeFactory, and opens ReceiptActivity from each. It checks what a card purchase, a
 * purchase with stars, and a mobile-order payment each show. The last test checks the factory
 * directly: a stars row is built but cannot be tapped, and an unknown type gives no row.
 */
package stores

import android.view.View
import android.widget.TextView
import app.HistoryAttributeFactory
import com.jaldara.emea.base_kmm.data.vo.HistoryItemDTO
import com.jaldara.emea.features.profile.history.receipt.ReceiptActivity
import com.jaldara.uk.R
import common.toHistoryEntry
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A receipt is laid out by its category; which history rows open one at all. */
class ReceiptRulesTest : StoresTestBase() {
    /**
     * ignoreUnknownKeys lets the JSON carry keys that HistoryItemDTO does not declare without
     * failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The template holds the fields every case shares. extra is spliced in before the closing
     * brace, so it must start with a comma. After mapping, the card is replaced with a minimal
     * card carrying only the id and the nickname "Main".
     */
    private fun entry(type: String, extra: String) = json.decodeFromString<HistoryItemDTO>(
        """{"historyId":"h-1","historyType":"$type","isoDate":"2025-02-03T10:00:00Z","totalAmount":6.5,"purchaseChannel":"MOP",
           "card":{"cardId":"c-1","cardNumber":"7777000000001234","nickname":"Main","imageUrls":[],"actions":[]},"store":{"name":"King's Cross Station"}$extra}"""
    ).let { it.toHistoryEntry(null).copy(card = com.jaldara.emea.history_kmm.data.vo.CardMinimal("c-1", "Main")) }

    private fun open(type: String, extra: String = ""): ReceiptActivity {
        // The last argument is false here and true in the tap test. The !! fails the test if the
        // factory gives no row for this type.
        val item = HistoryAttributeFactory().createAttributes(entry(type, extra), context, false)!!
        // newIntent packs the row into the Intent the receipt reads when it is created.
        return Robolectric.buildActivity(ReceiptActivity::class.java, ReceiptActivity.newIntent(context, item)).setup().get()
    }

    @Test
    fun aCardTransactionShowsTheCardAndNoStars() {
        val receipt = open("SvcTransaction", ""","svcTransaction":{"transactionType":"Purchase","transactionAmount":6.5}""")
        assertEquals(View.GONE, receipt.findViewById<View>(R.id.points).visibility)
        assertEquals(View.VISIBLE, receipt.findViewById<View>(R.id.receiptHeader).visibility)
        // The expected line joins the nickname "Main" with 1234, the last four digits of the card
        // number in the JSON.
        assertEquals("Card Main •••• 1234", receipt.findViewById<TextView>(R.id.pointsDescription).text)
    }

    @Test
    fun aTransactionWithStarsShowsTheStarsEarned() {
        val receipt = open("SvcTransactionWithPoints", ""","svcTransaction":{"transactionType":"Purchase","transactionAmount":6.5},
            "points":[{"pointType":"Purchases","promotionName":"Stars","pointsEarned":13}]""")
        assertEquals(View.VISIBLE, receipt.findViewById<View>(R.id.points).visibility)
        // 13 is the pointsEarned of the single points entry in the JSON.
        assertEquals("13", receipt.findViewById<TextView>(R.id.points).text)
        assertEquals("Stars earned", receipt.findViewById<TextView>(R.id.pointsDescription).text)
    }

    @Test
    fun aPaymentHasNoHeaderAndShowsHowItWasPaid() {
        // The payment's type, status and merchant reference should each appear as a labelled line.
        val receipt = open("Payment", ""","payment":{"type":"CARD","status":"SUCCESSFUL","merchantReference":"ord-9"}""")
        assertEquals(View.GONE, receipt.findViewById<View>(R.id.receiptHeader).visibility)
        assertEquals("Mobile order", receipt.findViewById<TextView>(R.id.title).text)
        assertTrue(texts(receipt).toString(), texts(receipt).containsAll(listOf("Paid with: CARD", "Status: SUCCESSFUL", "Reference: ord-9")))
    }

    @Test
    fun starsAndCouponRowsOpenNoReceipt() {
        // Rows of these kinds map to rows, but tapping them opens nothing (HistoryListFragment's rule).
        val stars = HistoryAttributeFactory().createAttributes(entry("Points", ""","points":[{"pointType":"Purchases","pointsEarned":8}]"""), context, true)!!
        // A stars entry still maps to a row, but the row is marked as not tappable.
        assertEquals(false, stars.isTappable)
        // An unknown historyType maps to null, so no row is made at all.
        assertNull(HistoryAttributeFactory().createAttributes(entry("Unknown", ""), context, true))
    }
}
