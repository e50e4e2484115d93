/*
 * Creates a PaymentMethodMapper2 from the value scope.b006300630063c0063c gives for
 * PaymentRepository; here the factory method is createStore, which invoke calls.
 */
package o

class ServiceCreator13 : Function2<parseOs, parseEventExecutionException, Any> {
  fun createStore(scope: parseOs, params: parseEventExecutionException): Any = PaymentMethodMapper2(repository = scope.b006300630063c0063c(PaymentRepository::class,
    null, null))

  override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any = createStore(scope = p1, params = p2)}
