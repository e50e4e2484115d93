/*
 * Builds a RequiredActionPoller from two scope.b006300630063c0063c results, one for
 * PaymentRepository and one for LocationProvider; invoke forwards both arguments to create.
 */
package o

class LocationWrapperCreator : Function2<parseOs, parseEventExecutionException, Any> {
  fun create(scope: parseOs, params: parseEventExecutionException): Any = RequiredActionPoller(repository = scope.b006300630063c0063c(PaymentRepository::class,
    null, null), locationProvider = scope.b006300630063c0063c(LocationProvider::class, null, null))

  override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any = create(scope = p1, params = p2)}
