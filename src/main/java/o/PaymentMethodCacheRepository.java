/*
 * Declares storage of payment methods as suspend functions that return Object through a
 * Continuation. PaymentMethodEntity values go in, either one at a time or as a list. Lookups come
 * back as PaymentMethod, either by id, as a whole list, or as a Flow from
 * observeCachedPaymentMethods.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod;
import com.jaldara.emea.payment_kmm.data.vo.PaymentMethodEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PaymentMethodCacheRepository {
    Object cachePaymentMethod(PaymentMethodEntity paymentMethodEntity, Continuation<? super Unit> continuation);

    Object cachePaymentMethods(List<? extends PaymentMethodEntity> list, Continuation<? super Unit> continuation);

    Object findCachedPaymentMethod(String paymentMethodId, Continuation<? super PaymentMethod> continuation);

    Object getCachedPaymentMethods(Continuation<? super List<PaymentMethod>> continuation);

    Flow<List<PaymentMethod>> observeCachedPaymentMethods();

    Object removePaymentMethods(ArrayList<String> arrayList, Continuation<? super Unit> continuation);
}
