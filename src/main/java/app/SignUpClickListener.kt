/*
 * Routes each click to SignUpFragment's handler along with the stored fragment and the clicked
 * view.
 */
package app

import android.view.View
import com.jaldara.emea.account.signup.SignUpFragment

/**
 * Forwards clicks to [SignUpFragment].
 */
class SignUpClickListener(
    @JvmField val fragment: SignUpFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        SignUpFragment.onViewClick(fragment, view)
    }
}
