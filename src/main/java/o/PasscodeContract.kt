/*
 * Launches PasscodeActivity for a PasscodeAction and reports the outcome as a Boolean.
 * CreateIntent and parseResult only delegate to buildIntent and isSuccessResult.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.domain.models.passcode.PasscodeAction
import com.jaldara.emea.settings.passcode.PasscodeActivity

/**
 * Contract to open passcode screen. See [PasscodeActivity].
 */
class PasscodeContract() : ActivityResultContract<PasscodeAction, Boolean>() {
    override fun createIntent(context: Context, input: PasscodeAction) = run {
        buildIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = run {
        isSuccessResult(resultCode, intent)
    }

    fun buildIntent(context: Context, request: PasscodeAction) = run {
        PasscodeActivity.newIntent(context, request)
    }

    /**
     * Only RESULT_OK yields true; RESULT_CANCELED or any other code yields false, and the returned
     * intent is never read.
     */
    fun isSuccessResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
