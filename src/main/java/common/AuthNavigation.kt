package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldara.emea.account.AccountActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

/** What an order screen asks the member to do: log in (also named sign in) or sign up. */
enum class AuthAction(val screen: AccountScreen) {
    SIGN_IN(AccountScreen.LOGIN),
    LOGIN(AccountScreen.LOGIN),
    SIGN_UP(AccountScreen.SIGN_UP),
}

/**
 * Opens the account screen on the log-in or sign-up page; the result is whether it finished with
 * RESULT_OK.
 */
object AuthNavigation {
    fun resultContract(): ActivityResultContract<AuthAction?, Boolean> = object : ActivityResultContract<AuthAction?, Boolean>() {
        override fun createIntent(context: Context, input: AuthAction?): Intent =
            AccountActivity.createIntent(context, input?.screen)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}

/** The order tabs need nothing back from the account screen: they refresh when resumed. */
class AuthResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = Unit
}
