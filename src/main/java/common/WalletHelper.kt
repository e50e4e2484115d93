package common

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import o.ChallengeResultContract

/** The payment sheet's 3-D Secure step: the challenge screen opens when the view model asks for a challenge. */
class WalletHelper {
    fun createContract(): ActivityResultContract<Bundle, ChallengeResult> = ChallengeResultContract()

    fun register(viewModel: PaymentOptionsViewModel, fragment: Fragment, launcher: ActivityResultLauncher<Bundle>?, title: String) {
        viewModel.getChallenge().observe(fragment.viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { action -> launcher?.launch(ChallengeResultContract.toBundle(action, title)) }
        }
    }
}
