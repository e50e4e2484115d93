/*
 * Streams the repository's payment methods as a Flow, filtering every emitted list through
 * loadPaymentMethods.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentMethodsSource(private val repository: PaymentDataRepository) :
    PaymentMethodsProvider {

    /**
     * The filter runs on each emission, so a list of three methods where one has a blank type is
     * emitted as two.
     */
    override fun execute(params: Unit): Flow<List<PaymentMethod>> =
        loadPaymentMethods(params)

    // Keeps only payment methods that have both an id and a type.
    fun loadPaymentMethods(unit: Unit): Flow<List<PaymentMethod>> =
        repository.observePaymentMethods().map { it.filter { paymentMethod ->
            paymentMethod.paymentMethodId.isNotEmpty() && paymentMethod.paymentType.isNotEmpty() }
        }
}
