package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod

class PaymentMethodFilterUseCase(
    private val repository: PaymentDataRepository
) : PaymentMethodUseCase {

    // Keeps only payment methods that have both an id and a type.
    override suspend fun getPaymentMethods(params: Unit): List<PaymentMethod> {
        // Same filter as PaymentMethodsSource, but as a one-shot read; keep both rules in step.
        return repository.getPaymentMethods().filter { it.paymentMethodId.isNotEmpty() && it.paymentType.isNotEmpty() }
    }

    override fun start() {
        PaymentMethodUseCase.register(this)
    }
}
