/*
 * Maps a payment method model to its full details by asking the repository with the model's id.
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod

class PaymentMethodMapper2(
    private val repository: PaymentDataRepository
) : PaymentMethodMapper {

    /**
     * A null id is sent as an empty string.
     */
    override suspend fun map(params: PaymentMethodModel): PaymentMethod =
        repository.getPaymentMethodDetail(params.paymentMethodId.orEmpty())

    override fun start() {
        PaymentMethodMapper.register(this)
    }
}
