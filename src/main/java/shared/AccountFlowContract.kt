package shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.jaldara.emea.cards.CardActivity
import common.CardScreen

/** What the pay tab starts from its "no card" page. */
enum class AccountFlowType { REGISTER }

/** Starts the card flow (registering a physical card); the result says whether it finished. */
class AccountFlowContract : ActivityResultContract<Bundle, Boolean>() {
    override fun createIntent(context: Context, input: Bundle): Intent = Intent(context, CardActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK

    companion object {
        fun createInput(type: AccountFlowType): Bundle = bundleOf(
            "key_screen" to when (type) {
                AccountFlowType.REGISTER -> CardScreen.REGISTER
            }
        )
    }
}
