/*
 * Declares payment data operations as Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 * Reads cover the billing address, one or all payment methods, and the required action for a
 * method. Writes save, update or remove methods, save the address, and send a device data session
 * id or a challenge confirmation.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO;
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO;
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO;
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod;
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO;
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PaymentDataRepository {
    Object getBillingAddress(Continuation<? super BillingAddressDTO> continuation);

    Object getPaymentMethod(String paymentMethodId, Continuation<? super PaymentMethod> continuation);

    Object getPaymentMethods(Continuation<? super List<PaymentMethod>> continuation);

    Object getRequiredAction(PaymentMethodDTO paymentMethodDTO, Continuation<? super RequiredActionDTO> continuation);

    Object removePaymentMethod(PaymentMethodDTO paymentMethodDTO, Continuation<? super Unit> continuation);

    Object removePaymentMethods(ArrayList<String> arrayList, Continuation<? super Unit> continuation);

    Object savePaymentMethods(List<PaymentMethod> list, Continuation<? super Unit> continuation);

    Object saveBillingAddress(BillingAddressDTO billingAddressDTO, Continuation<? super Unit> continuation);

    /**
     * The target url is passed separately from the request body.
     */
    Object sendDeviceDataSessionId(String url, DeviceDataSessionIdRequestDTO deviceDataSessionIdRequestDTO, Continuation<? super Unit> continuation);

    Object submitChallengeConfirmation(ChallengeConfirmationDTO challengeConfirmationDTO, Continuation<? super Unit> continuation);

    /**
     * This is the only member with no continuation: it returns a Flow, and its collectors receive
     * each emitted list of payment methods.
     */
    Flow<List<PaymentMethod>> observePaymentMethods();

    Object fetchPaymentMethods(Continuation<? super List<PaymentMethod>> continuation);

    Object updatePaymentMethod(PaymentMethodDTO paymentMethodDTO, Continuation<? super Unit> continuation);
}
