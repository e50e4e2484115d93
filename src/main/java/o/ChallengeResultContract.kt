/*
 * Launches ChallengeActivity with a caller-built Bundle and turns the Intent it returns into a
 * ChallengeResult. Callers build the input with toBundle, createIntent copies it into the Intent
 * extras, and parseResult reads back the same requiredAction key. The resultCode is ignored,
 * because the outcome depends only on what the returned Intent carries.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.paymentprovider.challenge.ChallengeActivity

class ChallengeResultContract : ActivityResultContract<Bundle, ChallengeResult>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return buildIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ChallengeResult {
        return parseChallengeResult(resultCode, intent)
    }

    fun buildIntent(context: Context, bundle: Bundle): Intent {
        val intent = Intent(context, ChallengeActivity::class.java).apply {
            putExtras(bundle)
        }
        return intent
    }

    fun parseChallengeResult(resultCode: Int, intent: Intent?): ChallengeResult {
        val extras = intent?.extras
        // A null Intent, or one without extras, gives hasExtras false and a null requiredAction.
        val hasExtras: Boolean = extras != null
        var requiredAction: RequiredActionDTO? = null
        if (hasExtras) {
            // Extras that lack a requiredAction entry still give hasExtras true, paired with a
            // null action.
            @Suppress("DEPRECATION")
            requiredAction = intent?.extras?.getParcelable<RequiredActionDTO>("requiredAction")
        }
        return ChallengeResult(
            hasExtras,
            requiredAction
        )
    }

    companion object {
        /**
         * These key names must match the one read in parseChallengeResult.
         */
        fun toBundle(requiredActionDTO: RequiredActionDTO, title: String): Bundle {
            val bundle = androidx.core.os.bundleOf(
                "requiredAction" to requiredActionDTO,
                "title" to title
            )
            return bundle
        }
    }
}
