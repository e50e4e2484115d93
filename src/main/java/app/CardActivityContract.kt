/*
 * Launches CardActivity with a prepared Bundle and reports whether it returned RESULT_OK;
 * createExtras builds that Bundle from the screen plus an optional card and flag.
 */
package app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.CardActivity

class CardActivityContract : ActivityResultContract<Bundle, Boolean>() {

    override fun createIntent(context: Context, extras: Bundle): Intent =
        Intent(context, CardActivity::class.java).apply {
            putExtras(extras)
        }

    // -1 is Activity.RESULT_OK
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == -1

    companion object {
        fun createExtras(screen: CardScreen, card: Card? = null, hasMultipleCards: Boolean? = null): Bundle {
            val bundle = Bundles.of("key_screen" to screen)
            if (card != null) {
                // The cast throws ClassCastException if the given Card is not Parcelable.
                bundle.putParcelable("key_cardVO", card as Parcelable)
            }
            // Null leaves the key absent, so a reader can tell unset apart from false.
            if (hasMultipleCards != null) {
                bundle.putBoolean("key_hasmultiplecards", hasMultipleCards)
            }
            return bundle
        }
    }
}
