/*
 * Launches CardActivity with the input bundle copied into its intent extras, and turns the
 * returned result code into a Boolean. createInput builds that bundle from the scan mode, the card
 * and the multiple-cards flag.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.CardActivity
import common.CardScreen

/** Opens a card's screen (CardActivity); the result says whether the card changed. */
class CardActivityContract : ActivityResultContract<Bundle, Boolean>() {
    override fun createIntent(context: Context, input: Bundle): Intent = Intent(context, CardActivity::class.java).putExtras(input)

    /**
     * Only RESULT_OK gives true, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK

    companion object {
        fun createInput(mode: ScanMode, card: Card, hasMultipleCards: Boolean): Bundle = bundleOf(
            "key_screen" to when (mode) {
                // Used as an expression, this when must be exhaustive, so each added ScanMode
                // needs its own CardScreen branch here.
                ScanMode.EDIT -> CardScreen.EDIT
            },
            "key_cardVO" to card,
            "key_hasmultiplecards" to hasMultipleCards,
        )
    }
}
