package cards

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cards tab shows the cards and balances the API gives, the member
 * code as a QR code, and, without cards, adds a digital card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class PayTabJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    private fun openCardsTab(): MainScreenHost {
        val host = Robolectric.buildActivity(MainScreenHost::class.java).setup().get()
        CardsTestHost.settle(3000)
        return host
    }

    @Test
    fun cardsAndBalancesAndTheMemberCode() {
        CardsTestHost.signIn()
        val host = openCardsTab()
        val carousel = host.findViewById<RecyclerView>(R.id.recyclerView)
        CardsTestHost.settle { carousel.childCount > 0 }
        // The header shows the primary card and its balance, as the API computed it.
        assertEquals("My Card", host.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("23.45", host.findViewById<TextView>(R.id.balanceText).text.toString())
        assertEquals(3, carousel.adapter!!.itemCount)
        val first = carousel.getChildAt(0)
        assertTrue(CardsTestHost.texts(first).contains("£23.45"))
        // Each card carries its barcode.
        assertNotNull(first.findViewById<ImageView>(R.id.barcodeImage).drawable)

        // The scan-only tab draws the member code as a QR code.
        val pager = host.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        CardsTestHost.settle { host.findViewById<ImageView>(R.id.qrCodeImage)?.drawable is BitmapDrawable }
        val qr = host.findViewById<ImageView>(R.id.qrCodeImage)
        assertEquals(View.VISIBLE, qr.visibility)
        assertTrue(qr.drawable is BitmapDrawable)
        // Drawn at the code's dimension (a till can read it), not a few pixels.
        val side = host.resources.getDimension(R.dimen.qr_code_width).toInt()
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        assertEquals(side to side, bitmap.width to bitmap.height)
    }

    @Test
    fun withoutCardsADigitalCardIsAdded() {
        CardsTestHost.signIn()
        val api = CardsTestHost.koin.get<network.CardRepository>()
        val risk = CardsTestHost.koin.get<o.RiskRepository>()
        runBlocking {
            api.getCards().forEach { api.unregisterCard(it.cardId!!, com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO(risk.getRisk())) }
        }
        val host = openCardsTab()
        CardsTestHost.settle { CardsTestHost.findByText(host.window.decorView, "Get a digital card") != null }
        CardsTestHost.findByText(host.window.decorView, "Get a digital card")!!.performClick()
        CardsTestHost.settle(5000) { host.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertEquals(1, runBlocking { api.getCards() }.size)
        assertEquals(true, runBlocking { api.getCards() }.single().digital)
        assertEquals(1, host.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun aCardRowReboundWithoutRewardsHidesTheirCount() {
        // A row first bound while rewards were counted, then rebound (e.g. after a refresh) with none.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val row = o.ItemCardBinding.inflate(android.view.LayoutInflater.from(app), null, false)
        val holder = o.CardViewHolder(row, {}, {}, {}, {})
        val card = com.jaldara.emea.base_kmm.data.vo.Card(cardId = "c-1001", cardNumber = "7777123412341001", nickname = "My Card", balance = 23.45)
        holder.bind(card, 2, "Green")
        holder.bind(card, 0, "Green")
        assertEquals(View.GONE, row.countView.visibility)
        assertEquals(View.GONE, row.refreshButton.visibility)
    }
}
