/*
 * Looks up a PaymentDataRepository in the scope by class, with two null arguments, and wraps it in
 * a new BillingAddressSource returned as Any.
 */
package o

class HelperFactory : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = create(p1, p2)

    fun create(scope: parseOs, params: parseEventExecutionException): Any {

        val repository = scope.b006300630063c0063c(PaymentDataRepository::class, null, null) as PaymentDataRepository

        return BillingAddressSource(
                repository
        )
    }
}
