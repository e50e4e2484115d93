/*
 * Hands each billing address DTO straight to the payment data repository as a suspending consumer.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO

class BillingAddressSaver(
    private val repository : PaymentDataRepository
) : SuspendConsumer<BillingAddressDTO> {

    override suspend fun autoBind(value: BillingAddressDTO) {
        repository.updateBillingAddress(value)
    }
}
