package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

/** What an order screen asks the member to do: log in (also named sign in) or sign up. */
enum class AuthAction(val screen: AccountScreen) {
    SIGN_IN(AccountScreen.LOGIN),
    LOGIN(AccountScreen.LOGIN),
    SIGN_UP(AccountScreen.SIGN_UP),
}

/**
 * Opens the account screen (declared in the manifest, reached by its intent) on the log-in or
 * sign-up page; the result is whether it finished with RESULT_OK.
 */
object AuthNavigation {
    private const val ACCOUNT_ACTIVITY = "com.jaldara.emea.account.AccountActivity"
    private const val KEY_SCREEN = "key_screen"

    fun resultContract(): ActivityResultContract<AuthAction?, Boolean> = object : ActivityResultContract<AuthAction?, Boolean>() {
        override fun createIntent(context: Context, input: AuthAction?): Intent =
            Intent().setClassName(context, ACCOUNT_ACTIVITY).putExtra(KEY_SCREEN, input?.screen)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}

/** The order tabs need nothing back from the account screen: they refresh when resumed. */
class AuthResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = Unit
}
