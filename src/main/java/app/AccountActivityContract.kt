/*
 * Launches AccountActivity for an AccountScreen through the activity result API and reports
 * success as a Boolean.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.account.AccountActivity
import common.AccountScreen

class AccountActivityContract : ActivityResultContract<AccountScreen, Boolean>() {
    override fun createIntent(context: Context, input: AccountScreen): Intent =
        AccountActivity.createIntent(context, input)

    /**
     * Any result code other than RESULT_OK, including a cancel, gives false, and the returned
     * intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
