/*
 * Declares the payment challenge calls, each in Kotlin coroutine form: a trailing Continuation
 * takes the result, and the Object return is either that result or the coroutine suspension
 * marker. The calls list payment methods, ask which action a method requires, add or update a
 * method, request a device data session id, send a risk container for a method id, and confirm a
 * challenge. Some calls take a url to post to, while others are keyed by a payment method id.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO;
import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO;
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO;
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO;
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO;
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentChallengeService {
    Object getPaymentMethods(Continuation<? super List<PaymentMethodDTO>> continuation);

    Object getRequiredAction(PaymentMethodDTO paymentMethodDTO, Continuation<? super RequiredActionDTO> continuation);

    Object addPaymentMethod(String url, PaymentMethodDTO paymentMethodDTO, Continuation<? super PaymentMethodDTO> continuation);

    Object updatePaymentMethod(String paymentMethodId, PaymentMethodDTO paymentMethodDTO, Continuation<? super PaymentMethodDTO> continuation);

    Object requestDeviceDataSessionId(String url, DeviceDataSessionIdRequestDTO deviceDataSessionIdRequestDTO, Continuation<? super AddPaymentChallengePossibilityDTO> continuation);

    /**
     * Completes with Unit, so the caller learns only whether the call succeeded.
     */
    Object sendAccertifyRisk(String paymentMethodId, AccertifyRiskContainerDTO accertifyRiskContainerDTO, Continuation<? super Unit> continuation);

    Object confirmChallenge(String url, ChallengeConfirmationDTO challengeConfirmationDTO, Continuation<? super PaymentMethodDTO> continuation);
}
