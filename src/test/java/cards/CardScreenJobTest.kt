/*
 * Drives CardActivity on its REGISTER and EDIT screens against the backend server that
 * CardsTestHost starts, and checks each change by reading the cards back from CardRepository.
 * cardScreen builds the intent from the screen, the optional card and the multiple-cards flag.
 * CardsTestHost.settle then polls until the activity finishes or the backend shows the change.
 */
package cards

import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.CardActivity
import com.jaldara.uk.R
import common.CardScreen
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A physical card registered (and the number rule), a card's nickname, primary and removal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class CardScreenJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * Fetched again on each use, since signIn restarts Koin before every test.
     */
    private val api get() = CardsTestHost.koin.get<network.CardRepository>()

    /**
     * The card is null for REGISTER; EDIT is given the card as the backend returned it.
     */
    private fun cardScreen(screen: CardScreen, card: Card? = null) = CardsTestHost.launch(CardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CardActivity::class.java)
            .putExtra("key_screen", screen).putExtra("key_cardVO", card).putExtra("key_hasmultiplecards", true)).get()

    @Test
    fun registerAPhysicalCard() {
        CardsTestHost.signIn()
        val screen = cardScreen(CardScreen.REGISTER)
        val number = screen.findViewById<TextInputLayout>(R.id.cardNumberField)
        val pin = screen.findViewById<TextInputLayout>(R.id.cardPinField)

        // Eight digits fail the sixteen-digit rule, so the error shows and the screen stays open.
        number.editText!!.setText("77778888")
        pin.editText!!.setText("12345678")
        CardsTestHost.findByText(screen.window.decorView, "Register card")!!.performClick()
        CardsTestHost.settle()
        assertEquals("The card number must be 16 digits", number.error)
        assertFalse(screen.isFinishing)

        // With sixteen digits the same PIN is accepted, and the screen finishes once the backend
        // has registered the card.
        number.editText!!.setText("7777888800001111")
        CardsTestHost.findByText(screen.window.decorView, "Register card")!!.performClick()
        CardsTestHost.settle(5000) { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val registered = runBlocking { api.getCards() }.first { it.cardNumber == "7777888800001111" }
        // The backend gives the newly registered card a balance of 15.
        assertEquals(15.0, registered.balance!!, 0.001)
    }

    @Test
    fun editNicknamePrimaryAndRemove() {
        CardsTestHost.signIn()
        val card = runBlocking { api.getCards() }.first { it.cardId == "c-1002" }.toCard()
        val screen = cardScreen(CardScreen.EDIT, card)
        CardsTestHost.settle()
        // The card's balance of 10 is shown formatted in pounds.
        assertTrue(CardsTestHost.texts(screen.window.decorView).contains("£10.00"))

        screen.findViewById<TextInputLayout>(R.id.editCardNickname).editText!!.setText("Kitchen card")
        screen.findViewById<View>(R.id.editCardSaveNickname).performClick()
        // Waits until the backend holds the new nickname.
        CardsTestHost.settle { runBlocking { api.getCards() }.first { it.cardId == "c-1002" }.nickname == "Kitchen card" }
        assertEquals("Kitchen card", runBlocking { api.getCards() }.first { it.cardId == "c-1002" }.nickname)

        screen.findViewById<View>(R.id.editCardMakePrimary).performClick()
        CardsTestHost.settle { runBlocking { api.getCards() }.first { it.cardId == "c-1002" }.primary == true }
        // Making c-1002 primary leaves it the only primary card.
        assertEquals(listOf("c-1002"), runBlocking { api.getCards() }.filter { it.primary == true }.map { it.cardId })

        screen.findViewById<View>(R.id.editCardRemove).performClick()
        // Removing the card closes the screen, and the card is gone from the backend.
        CardsTestHost.settle(5000) { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertFalse(runBlocking { api.getCards() }.any { it.cardId == "c-1002" })
    }
}
