/*
 * Checks the rules behind the card screens directly on their view models rather than through
 * views, with Koin started by CardsTestHost.signIn against the backend server. CardViewModel's
 * field errors are collected from its cardEvents LiveData, and ReloadViewModel is asked whether a
 * reload fits. BalanceTransferViewModel's summary is read after cards are saved into the local
 * repository. The last test signs nobody in and only round-trips a Card through its stored form.
 */
package cards

import app.BalanceTransferState
import app.BalanceTransferViewModel
import app.CardRepository
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.uk.R
import common.CardField
import common.CardFormEvent
import kotlinx.coroutines.runBlocking
import o.CardViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.ReloadViewModel

/** The rules the card jobs rest on: card number and PIN, the reload limit, the transfer cap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class CardRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * Collects the field errors raised while addCard runs, keyed by field. A later error for the
     * same field overwrites an earlier one, and other event types are ignored. The observer is
     * removed as soon as addCard returns, so only events delivered before then count. A field
     * without an error is absent from the map and reads as null.
     */
    private fun errors(viewModel: CardViewModel, number: String, pin: String): Map<CardField, Int?> {
        val seen = mutableMapOf<CardField, Int?>()
        val observer = androidx.lifecycle.Observer<CardFormEvent> { (it as? CardFormEvent.FieldError)?.let { e -> seen[e.getField()] = e.getMessageId() } }
        viewModel.cardEvents.observeForever(observer)
        viewModel.addCard(number, pin)
        viewModel.cardEvents.removeObserver(observer)
        return seen
    }

    @Test
    fun cardNumberAndPinRules() {
        CardsTestHost.signIn()
        val viewModel = CardsTestHost.koin.get<CardViewModel>()
        assertEquals(R.string.card_required_message, errors(viewModel, "", "12345678")[CardField.CARD_NUMBER])
        // Fifteen digits, one short of sixteen, gives the length message rather than the required
        // one.
        assertEquals(R.string.card_length_message, errors(viewModel, "777788880000111", "12345678")[CardField.CARD_NUMBER])
        // A seven-digit PIN fails its length rule, while the eight-digit ones pass.
        assertEquals(R.string.card_pin_length_message, errors(viewModel, "7777888800001111", "1234567")[CardField.CARD_PIN])
        assertEquals(R.string.card_required_message, errors(viewModel, "7777888800001111", "")[CardField.CARD_PIN])
        val valid = errors(viewModel, "7777888800002222", "87654321")
        assertNull(valid[CardField.CARD_NUMBER])
        assertNull(valid[CardField.CARD_PIN])
    }

    @Test
    fun reloadStaysWithinTheCardLimit() {
        CardsTestHost.signIn()
        val viewModel = CardsTestHost.koin.get<ReloadViewModel>()
        viewModel.load()
        // canReload is asked only after load has produced a UI state.
        CardsTestHost.settle { viewModel.uiState().value != null }
        // The market's card limit is 500.
        assertTrue(viewModel.canReload(490.0, 10.0))
        assertFalse(viewModel.canReload(495.0, 10.0))
        assertFalse(viewModel.canReload(0.0, 0.0))
    }

    /**
     * Saves a source card "s" and a target "t" with the given balances, selects the source and
     * returns the resulting state. The cast fails if that state is anything other than Content.
     */
    private fun transferOf(source: Double, target: Double): BalanceTransferState.Content {
        val cards = CardsTestHost.koin.get<CardRepository>()
        runBlocking {
            cards.saveCards(listOf(Card(cardId = "s", nickname = "Source", balance = source), Card(cardId = "t", nickname = "Target", balance = target)))
        }
        val viewModel = CardsTestHost.koin.get<BalanceTransferViewModel>()
        viewModel.selectCard("s")
        CardsTestHost.settle { viewModel.transferState.value != null }
        return viewModel.transferState.value as BalanceTransferState.Content
    }

    @Test
    fun transferIsCappedByTheTargetsHeadroom() {
        CardsTestHost.signIn()
        // Headroom 30 on the target: only 30 of the 50 move.
        transferOf(50.0, 470.0).summary.let { assertEquals(30.0, it.amount, 0.001); assertTrue(it.isPartial) }
        // Enough headroom: the whole 20 moves.
        transferOf(20.0, 470.0).summary.let { assertEquals(20.0, it.amount, 0.001); assertFalse(it.isPartial) }
        // A full target takes nothing.
        transferOf(20.0, 500.0).summary.let { assertEquals(0.0, it.amount, 0.001); assertFalse(it.hasHeadroom) }
    }

    @Test
    fun aStoredCardKeepsItsActions() {
        // An empty action list survives the round trip as empty, and a filled one keeps its
        // entries in order.
        assertEquals(emptyList<String>(), app.toCard(app.toCardEntity(Card(cardId = "c", actions = emptyList()))).actions)
        assertEquals(listOf("Reload", "Transfer"), app.toCard(app.toCardEntity(Card(cardId = "c", actions = listOf("Reload", "Transfer")))).actions)
    }
}
