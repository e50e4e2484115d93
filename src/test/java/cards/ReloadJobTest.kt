/*
 * Drives a reload from the first card in the cards tab inside MainScreenHost. Opening the sheet
 * enables its reload button with the first offered amount, and the button opens a BottomSheetMenu
 * in the sheet's child fragments. The menu is opened twice: once closed, when the balance must not
 * move, then confirmed, when the balance must rise by exactly 10. The balance is read through
 * CardRepository for "c-1001" and then from the header text.
 */
package cards

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.cards.reload.bottomsheets.ReloadBottomSheetFragment
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import com.jaldara.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card reloaded from the cards tab with a saved payment method (the first
 * offered amount, 10); the Google Pay option stays hidden (the wallet is not ready to pay). The
 * reload is confirmed in the sheet's BottomSheetMenu: closing the menu reloads nothing, its
 * "Reload" item does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class ReloadJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = CardsTestHost.startServer()
        @AfterClass @JvmStatic fun down() = CardsTestHost.stopServer()
    }

    @Test
    fun reloadTenWithASavedCard() {
        CardsTestHost.signIn()
        val api = CardsTestHost.koin.get<network.CardRepository>()
        // Baseline balance; both outcomes are measured against it.
        val before = runBlocking { api.getCardBalance("c-1001") }.balance
        val host = Robolectric.buildActivity(MainScreenHost::class.java).setup().get()
        // The carousel fills after the tab loads, so the first card must exist before its button
        // is clicked.
        CardsTestHost.settle(3000) { (host.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        val carousel = host.findViewById<RecyclerView>(R.id.recyclerView)
        carousel.getChildAt(0).findViewById<Button>(R.id.cardReload).performClick()

        var sheet: ReloadBottomSheetFragment? = null
        // The sheet is looked up on every poll, since it appears and loads asynchronously; the
        // wait ends once its reload button is enabled.
        CardsTestHost.settle(5000) {
            sheet = CardsTestHost.fragments(host.supportFragmentManager).filterIsInstance<ReloadBottomSheetFragment>().firstOrNull()
            sheet?.view?.findViewById<Button>(R.id.reloadButton)?.isEnabled == true
        }
        val view = sheet!!.requireView()
        val reload = view.findViewById<Button>(R.id.reloadButton)
        // The label shows the preselected amount with currency and two decimals.
        assertEquals("Reload £10.00", reload.text.toString())
        val options = CardsTestHost.texts(view).joinToString()
        assertTrue(options, options.contains("Personal Visa"))
        // The sheet's texts are joined, so an absent Google option is asserted across every view
        // in it.
        assertFalse("no Google Pay without a ready wallet", options.contains("Google", ignoreCase = true))

        // Each call clicks reload again and waits for a fresh menu, so the second attempt gets a
        // new dialog.
        fun confirmMenu(): View {
            reload.performClick()
            CardsTestHost.settle { sheet!!.childFragmentManager.fragments.any { it is BottomSheetMenu } }
            // The menu's views live in its dialog window, not in the sheet's view tree, so they
            // are found from the dialog's decor view.
            return (sheet!!.childFragmentManager.fragments.single { it is BottomSheetMenu } as BottomSheetMenu).dialog!!.window!!.decorView
        }
        confirmMenu().findViewById<Button>(R.id.sheetClose).performClick()
        // Waits until the menu fragment has left the sheet's child manager.
        CardsTestHost.settle { sheet!!.childFragmentManager.fragments.none { it is BottomSheetMenu } }
        // An extra second lets any request the close might have started reach the server before
        // the balance is read.
        CardsTestHost.settle(1000)
        // Balances are doubles, so the comparison allows 0.001 of error.
        assertEquals("closing the menu reloads nothing", before, runBlocking { api.getCardBalance("c-1001") }.balance, 0.001)

        CardsTestHost.findByText(confirmMenu(), "Reload")!!.performClick()
        // Polls the server until the balance rises, with up to 5 seconds for the reload request.
        CardsTestHost.settle(5000) { runBlocking { api.getCardBalance("c-1001") }.balance > before }
        assertEquals(before + 10, runBlocking { api.getCardBalance("c-1001") }.balance, 0.001)
        // The header shows the new balance with two decimals in the default locale, for example
        // 23.45 becoming 33.45.
        CardsTestHost.settle { host.findViewById<TextView>(R.id.balanceText).text.toString() == String.format("%.2f", before + 10) }
        assertEquals(String.format("%.2f", before + 10), host.findViewById<TextView>(R.id.balanceText).text.toString())
    }
}
