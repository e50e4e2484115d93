/*
 * Relays the boolean delivered by an activity result launcher, unchanged, to the held
 * LoginFragment's handleResult.
 */
package o

import androidx.activity.result.ActivityResultCallback
import com.jaldara.emea.account.signin.LoginFragment

class LoginResultCallback(
    @JvmField val fragment: LoginFragment
) : ActivityResultCallback<Boolean>
{
    override fun onActivityResult(isGranted: Boolean) {fragment.handleResult(isGranted) }
}
