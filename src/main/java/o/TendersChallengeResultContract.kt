/*
 * Carries a Bundle built by create to ChallengeActivity and back. createIntent puts the bundle's
 * entries into the activity intent, and parseResult reads the requiredAction and tenders entries
 * from the returned intent's extras. The key strings in create and extractResult must match for
 * this round trip to work.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.emea.paymentprovider.challenge.ChallengeActivity

/**
 * Custom Result Contract to launch the [ChallengeActivity].
 */
internal class TendersChallengeResultContract : ActivityResultContract<Bundle, Pair<RequiredActionDTO?, TendersDTO?>>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return buildIntent(context, extras = input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<RequiredActionDTO?, TendersDTO?> {
        return extractResult(resultCode, intent)
    }

    /**
     * Copies all of the bundle's entries into the intent, so the keys set by create reach
     * ChallengeActivity unchanged.
     */
    fun buildIntent(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ChallengeActivity::class.java)
        intent.putExtras(extras)
        return intent
    }

    // Without an intent or extras both parts of the result are null.
    fun extractResult(resultCode: Int, intent: Intent?): Pair<RequiredActionDTO?, TendersDTO?> {
        return intent?.extras?.let {
            BundleReader.readOrNull<RequiredActionDTO>(it, "requiredAction") to BundleReader.readOrNull<TendersDTO>(it, "tenders")
        } ?: (null to null)
    }

    companion object {
        /**
         * The title is sent to the activity but is not part of the parsed result.
         */
        fun create(requiredAction: RequiredActionDTO, tenders: TendersDTO, title: String) =
            bundleOf("requiredAction" to requiredAction, "tenders" to tenders, "title" to title)
    }

}
