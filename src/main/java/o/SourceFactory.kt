/*
 * Returns a SourceCreator bound to the scope, so the HostedPaymentViewModel dependencies are
 * looked up only when that function runs.
 */
package o

internal object SourceFactory : Function2<parseOs, parseEventExecutionException, Function0<HostedPaymentViewModel>> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = createProvider(p1, p2)

    fun createProvider(scope: parseOs, params: parseEventExecutionException): Function0<HostedPaymentViewModel> = SourceCreator(scope)
}
