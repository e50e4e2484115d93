/*
 * Declares a challenge flow: launch starts it from a Fragment through a Bundle launcher, and
 * getContract supplies the contract that produces a ChallengeResult.
 */
package o

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.jaldara.emea.base_kmm.data.vo.ChallengeResult

interface CreateMode {
  fun launch(location: StreetViewPanoramaLocation, fragment: Fragment, launcher: ActivityResultLauncher<Bundle>, str: String, callback: ChallengeCallback)
  fun getContract(): ActivityResultContract<Bundle, ChallengeResult>
}
