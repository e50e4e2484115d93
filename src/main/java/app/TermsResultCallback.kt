package app

import androidx.activity.result.ActivityResultCallback
import com.jaldara.emea.account.signup.SignUpFragment

/**
 * Hands a boolean activity result over to the given [SignUpFragment].
 */
class TermsResultCallback(@JvmField val fragment: SignUpFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        // The boolean result is passed unchanged with the fragment given at construction.
        SignUpFragment.onTermsChecked(fragment, result)
    }
}
