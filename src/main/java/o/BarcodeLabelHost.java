/*
 * Declares what a host for one payment method must provide: binding a PaymentMethodDTO, binding a
 * RequiredActionDTO with callbacks, a label, session observation and an activity result contract
 * from Bundle to ChallengeResult. The contract's Bundle input type matches the challengeLauncher
 * parameter of bindAction, so a launcher registered with that contract can be passed there.
 */
package o;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO;
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult;
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO;
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO;
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;
import com.jaldara.emea.base_kmm.data.vo.SessionDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface BarcodeLabelHost {

    void bindPaymentMethod(PaymentMethodDTO paymentMethodDTO);

    /**
     * Outcomes come back through the callbacks: onSessionIdReady gets a String with a
     * DeviceDataSessionIdRequestDTO, onChallengeConfirmed gets a ChallengeConfirmationDTO, and
     * onNoAction takes no argument.
     */
    void bindAction(Fragment fragment, RequiredActionDTO requiredActionDTO, Function2<? super String, ? super DeviceDataSessionIdRequestDTO, Unit> onSessionIdReady, Function1<? super ChallengeConfirmationDTO, Unit> onChallengeConfirmed, Function0<Unit> onNoAction, ActivityResultLauncher<Bundle> challengeLauncher, String providerName);

    ActivityResultContract<Bundle, ChallengeResult> createResultContract();

    String getLabel();

    /**
     * onSession receives each SessionDTO together with a Boolean.
     */
    void observeSession(Fragment fragment, LifecycleOwner lifecycleOwner, Function2<? super SessionDTO, ? super Boolean, Unit> onSession);
}
