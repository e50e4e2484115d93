package app;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;
import com.jaldara.emea.order_kmm.data.vo.TendersDTO;

import kotlin.Pair;

/**
 * Launches a required action and supplies the contract for its result.
 */
public interface RequiredActionHandler {
    /**
     * Launches the given action.
     *
     * @param actionRequest to be launched.
     * @param context       calling fragment.
     * @param launcher      to be used to launch the action.
     * @param id            of the request.
     */
    void launchAction(
            ActionRequest actionRequest,
            Fragment context,
            ActivityResultLauncher<Bundle> launcher,
            String id
    );

    /**
     * Contract whose input is a Bundle and whose result pairs the RequiredActionDTO with the
     * TendersDTO. It is used to build the launcher that launchAction receives.
     */
    ActivityResultContract<Bundle, Pair<RequiredActionDTO, TendersDTO>> getContract();
}
