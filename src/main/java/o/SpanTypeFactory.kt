/*
 * Each call builds a new CardActivityResultCallback from the Span resolved from the scope; params
 * are ignored.
 */
package o

class SpanTypeFactory : Function2<ServiceScope,Params,CardActivityResultCallback>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): CardActivityResultCallback = CardActivityResultCallback(
        serviceScope.resolve(Span::class, null, null)
    )
}
