/*
 * Drives two actions of CardActivity's EDIT screen, auto reload and balance transfer, each opened
 * as a bottom sheet, against the backend server that CardsTestHost starts for the class.
 * cardScreen builds the screen from the card as the backend holds it, and sheet finds the open
 * sheet among all fragments. CardsTestHost.settle polls until the sheet appears or the backend
 * shows the change. Every outcome is checked by reading the cards back from CardRepository in the
 * Koin started by signIn.
 */
package cards

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Switch
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.CardActivity
import com.jaldara.emea.cards.autoReload.AutoReloadBottomSheetFragment
import com.jaldara.emea.cards.transfer.TransferBalanceBottomSheet
import com.jaldara.uk.R
import common.CardScreen
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Auto reload set up and stopped; a balance transferred to another card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class AutoReloadAndTransferJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    /**
     * Looked up on every use because signIn stops and restarts Koin; a repository kept from before
     * would belong to the stopped container.
     */
    private val api get() = CardsTestHost.koin.get<network.CardRepository>()

    /**
     * The card is fetched from the backend and converted with toCard, so the screen starts from
     * current data; first throws if the id is unknown.
     */
    private fun cardScreen(cardId: String): CardActivity {
        val card: Card = runBlocking { api.getCards() }.first { it.cardId == cardId }.toCard()
        return CardsTestHost.launch(CardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CardActivity::class.java)
                .putExtra("key_screen", CardScreen.EDIT).putExtra("key_cardVO", card).putExtra("key_hasmultiplecards", true)).get()
    }

    /**
     * Searches child fragments as well as top-level ones and skips any not added or being removed,
     * so a sheet on its way out is not returned. The last match wins, and null means none is open.
     */
    private inline fun <reified T> CardActivity.sheet(): T? =
        CardsTestHost.fragments(supportFragmentManager).filter { it.isAdded && !it.isRemoving }.filterIsInstance<T>().lastOrNull()

    @Test
    fun autoReloadOnThenOff() {
        CardsTestHost.signIn()
        val screen = cardScreen("c-1001")
        screen.findViewById<View>(R.id.editCardAutoReload).performClick()
        // The sheet is added asynchronously, so the test waits until its view exists before
        // reading it.
        CardsTestHost.settle(5000) { screen.sheet<AutoReloadBottomSheetFragment>()?.view != null }
        val sheet = screen.sheet<AutoReloadBottomSheetFragment>()!!.requireView()

        // The person turns it on: the amounts and the saved card to pay with appear.
        sheet.findViewById<Switch>(R.id.autoReloadSwitch).performClick()
        // The payment method spinner becomes visible only once the switch is on, so confirm is
        // pressed only after it appears.
        CardsTestHost.settle(3000) { sheet.findViewById<View>(R.id.paymentMethodSpinner).visibility == View.VISIBLE }
        sheet.findViewById<Button>(R.id.autoReloadConfirm).performClick()
        // Polls the backend, not the screen, until the profile reports enabled.
        CardsTestHost.settle(5000) { runBlocking { api.getCards() }.first { it.cardId == "c-1001" }.autoReloadProfile?.status == "enabled" }
        val profile = runBlocking { api.getCards() }.first { it.cardId == "c-1001" }.autoReloadProfile!!
        assertEquals("enabled", profile.status)
        // The test picks no amounts, so 10 to reload, 5 as trigger and pm-1 are the values the
        // sheet confirms without a choice.
        assertEquals(10.0, profile.amount!!, 0.001)
        assertEquals(5.0, profile.triggerAmount!!, 0.001)
        assertEquals("pm-1", profile.paymentMethodId)

        // The sheet closes once the card has its profile; then off again.
        CardsTestHost.settle(5000) { screen.sheet<AutoReloadBottomSheetFragment>() == null }
        screen.findViewById<View>(R.id.editCardAutoReload).performClick()
        // The switch reads checked only after the sheet has loaded the enabled profile, so the
        // next click turns it off rather than on.
        CardsTestHost.settle(5000) { screen.sheet<AutoReloadBottomSheetFragment>()?.view?.findViewById<Switch>(R.id.autoReloadSwitch)?.isChecked == true }
        val again = screen.sheet<AutoReloadBottomSheetFragment>()!!.requireView()
        again.findViewById<Switch>(R.id.autoReloadSwitch).performClick()
        CardsTestHost.settle()
        again.findViewById<Button>(R.id.autoReloadConfirm).performClick()
        CardsTestHost.settle(5000) { runBlocking { api.getCards() }.first { it.cardId == "c-1001" }.autoReloadProfile?.status == "disabled" }
        assertEquals("disabled", runBlocking { api.getCards() }.first { it.cardId == "c-1001" }.autoReloadProfile?.status)
    }

    @Test
    fun transferTheBalanceToAnotherCard() {
        CardsTestHost.signIn()
        // Balances by card id before the move, so the target's gain can be compared afterwards.
        val before = runBlocking { api.getCards() }.associate { it.cardId to it.balance!! }
        val screen = cardScreen("c-1003")
        screen.findViewById<View>(R.id.editCardTransfer).performClick()
        // The done button is enabled once the sheet has worked out the amount, and its label
        // carries that amount.
        CardsTestHost.settle(5000) { screen.sheet<TransferBalanceBottomSheet>()?.view?.findViewById<Button>(R.id.doneButton)?.isEnabled == true }
        val sheet = screen.sheet<TransferBalanceBottomSheet>()!!.requireView()
        // The button text doubles as the failure message, so a wrong amount shows what was
        // displayed.
        assertTrue(sheet.findViewById<Button>(R.id.doneButton).text.toString(), sheet.findViewById<Button>(R.id.doneButton).text.contains("£4.20"))
        sheet.findViewById<Button>(R.id.doneButton).performClick()
        CardsTestHost.settle(5000) { runBlocking { api.getCards() }.first { it.cardId == "c-1003" }.balance == 0.0 }
        val after = runBlocking { api.getCards() }.associate { it.cardId to it.balance!! }
        assertEquals(0.0, after["c-1003"]!!, 0.001)
        // The whole £4.20 leaves c-1003 and lands on c-1001.
        assertEquals(before["c-1001"]!! + 4.2, after["c-1001"]!!, 0.001)
    }
}
