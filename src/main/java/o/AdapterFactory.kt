/*
 * Builds a PaymentMethodServiceImpl from three objects found in the given parseOs scope, and
 * exposes this as a Function2 whose invoke forwards to create.
 */
package o

class AdapterFactory : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = create(p1, p2)

    fun create(scope: parseOs, params: parseEventExecutionException): Any {
        val source = scope.b006300630063c0063c(PaymentChallengeService::class, null, null)
        val provider = scope.b006300630063c0063c(PaymentMethodCacheRepository::class, null, null)
        // Each lookup passes only the class and two nulls. A null result or one of another type
        // makes its as-cast throw.
        val searcher = scope.b006300630063c0063c(PanningGestureSettings::class, null, null) as PanningGestureSettings

        return PaymentMethodServiceImpl(
                source as PaymentChallengeService,
                provider as PaymentMethodCacheRepository,
                searcher
        )
    }
}
