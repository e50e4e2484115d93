package cards

import app.CardRepository
import app.RefreshCardsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The local card store's queries pick cards by id (equalTo), so an update or delete touches that card only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class CardQueriesTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    @Test
    fun queriesByIdTouchOnlyThatCard(): Unit = runBlocking {
        CardsTestHost.signIn()
        val koin = CardsTestHost.koin
        koin.get<RefreshCardsUseCase>().refreshCards(RefreshCardsUseCase.Params(false))
        val cards = koin.get<CardRepository>()
        assertEquals(23.45, cards.getCards().first { it.cardId == "c-1001" }.balance!!, 0.001)
        assertEquals("c-1001", cards.getCard().cardId)
        assertEquals("Work card", cards.observeCard("c-1003").first().nickname)

        cards.saveBalance(cards.loadBalance("c-1002").copy(balance = 99.0))
        assertEquals(listOf(23.45, 99.0, 4.2), cards.getCards().sortedBy { it.cardId }.map { it.balance })

        cards.deleteCard("c-1001")
        assertEquals(listOf("c-1002", "c-1003"), cards.getCards().mapNotNull { it.cardId }.sorted())
    }
}
