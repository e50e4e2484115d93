/*
 * Implements ChallengeHandler with no effect: launch does nothing, and getContract returns null,
 * so this handler offers no result contract to register.
 */
package o

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

class ChallengeLauncherRegistrar : ChallengeHandler {
    override fun launch(
        request: ActionRequest,
        fragment: Fragment,
        launcher: ActivityResultLauncher<Bundle>?,
        title: String
    ) {
        // Nothing is launched here.
    }

    /**
     * With a null contract, no ActivityResultLauncher can be registered from this handler.
     */
    override fun getContract(): ActivityResultContract<Bundle, Pair<RequiredActionDTO?, TendersDTO?>>? {
        return null
    }
}
