/*
 * Returns a StateCreator bound to the scope, and each call of that function builds a new
 * PaymentFlowViewModel.
 */
package o

internal object StateFactory : Function2<parseOs, parseEventExecutionException, Function0<PaymentFlowViewModel>> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = create(p1, p2)

    fun create(scope: parseOs, params: parseEventExecutionException): Function0<PaymentFlowViewModel> = StateCreator(scope)
}
