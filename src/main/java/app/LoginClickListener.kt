package app

import android.view.View
import com.jaldara.emea.account.signin.LoginFragment

/**
 * Forwards clicks to [LoginFragment] together with the captured flag.
 */
class LoginClickListener(
    @JvmField val fragment: LoginFragment,
    @JvmField val enabled: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        run {
            // The flag is fixed at construction, so every click passes the same value.
            LoginFragment.handleClick(fragment, enabled, view)
        }
    }
}
