/*
 * Builds a new BillingAddressSaver from what scope.b006300630063c0063c returns for
 * PaymentRepository with two null arguments; invoke delegates to create.
 */
package o

class ServiceCreator10 : Function2<parseOs, parseEventExecutionException, Any> {
  fun create(scope: parseOs, params: parseEventExecutionException): Any = BillingAddressSaver(repository = scope.b006300630063c0063c(PaymentRepository::class,
    null, null))

  override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any = create(scope = p1, params = p2)}
