/*
 * Passes each payment method DTO unchanged to the repository as a suspending consumer, with no
 * checks.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO

class PaymentMethodSaver(
    private val repository : PaymentDataRepository
) : SuspendConsumer<PaymentMethodDTO> {

    override suspend fun autoBind(value: PaymentMethodDTO) {
        repository.updatePaymentMethod(value)
    }
}
