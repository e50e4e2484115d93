/*
 * Loads payment methods from the repository and ignores its input, which may be Unit or null.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod

class PaymentMethodLoader(
    private val repository : PaymentDataRepository
) : PaymentMethodsSource {

    override suspend fun autoBind(value: Unit?): List<PaymentMethod> {
        return repository.getPaymentMethods().filter {
            // Keeps an entry only when both its id and its account number are non-empty, so
            // entries missing either are dropped.
            it.paymentMethodId.isNotEmpty() && it.accountNumber.isNotEmpty()
        }
    }
}
