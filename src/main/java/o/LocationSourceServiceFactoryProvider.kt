/*
 * Wraps the scope in a LocationSourceServiceFactory, so no lookups happen until the returned
 * function runs; the parameters are never read.
 */
package o

object LocationSourceServiceFactoryProvider : (Scope, ParametersHolder) -> () -> MapStateController {
    override fun invoke(scope: Scope, params: ParametersHolder): () -> MapStateController {
        return createFactory(scope, params)
    }

    fun createFactory(scope: Scope, @Suppress("UNUSED_PARAMETER") params: ParametersHolder): () -> MapStateController {
        return LocationSourceServiceFactory(scope)
    }
}
