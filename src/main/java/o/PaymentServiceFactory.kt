/*
 * Builds a new PaymentMethodUploader on each call, wiring in the PaymentDataRepository resolved
 * from the given dependency scope.
 */
package o

class PaymentServiceFactory : (DependencyScope, DependencyParameters) -> PaymentMethodUploader {
    override fun invoke(p1: DependencyScope, p2: DependencyParameters): PaymentMethodUploader {
        val paymentRepository = p1.get<PaymentDataRepository>(PaymentDataRepository::class, null, null)
        return PaymentMethodUploader(paymentRepository)
    }
}
