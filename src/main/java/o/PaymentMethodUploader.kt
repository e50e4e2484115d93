/*
 * Passes each DTO it receives straight to the repository's updatePaymentMethod and suspends until
 * that call finishes.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO

class PaymentMethodUploader(private val repository: PaymentMethodRepository) : MapsInitializer.Renderer<PaymentMethodDTO> {

    override suspend fun handle(data: PaymentMethodDTO) {
        repository.updatePaymentMethod(data)
    }
}
