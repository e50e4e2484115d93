/*
 * Contract for starting a required-action flow from a Fragment through a Bundle-based
 * ActivityResultLauncher. It also supplies the result contract that turns the returned result into
 * a pair of RequiredActionDTO and TendersDTO.
 */
package o;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;
import com.jaldara.emea.order_kmm.data.vo.TendersDTO;

import kotlin.Pair;

public interface RequiredActionLauncher {
    void launch(
            ActionRequest action,
            Fragment fragment,
            ActivityResultLauncher<Bundle> requiredActionLauncher,
            String firebaseScreenName);

    /**
     * Its Bundle input type matches the launcher that launch accepts, so a launcher registered
     * with this contract can be passed there.
     */
    ActivityResultContract<Bundle, Pair<RequiredActionDTO, TendersDTO>> getResultContract();
}
