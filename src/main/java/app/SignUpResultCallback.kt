/*
 * Passes each activity launch result to SignUpFragment's handler, which is called on the class,
 * with no fragment instance.
 */
package app

import androidx.activity.result.ActivityResultCallback
import com.jaldara.emea.account.signup.SignUpFragment

/**
 * Hands an activity result over to [SignUpFragment].
 */
class SignUpResultCallback : ActivityResultCallback<ActivityLaunchResult> {

    override fun onActivityResult(result: ActivityLaunchResult) {
        run {
            SignUpFragment.onResult(result)
        }
    }
}
