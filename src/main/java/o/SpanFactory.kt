/*
 * Each call wraps the Span resolved from the scope in a new AddSpan; params go unused.
 */
package o

class SpanFactory : Function2<ServiceScope,Params,AddSpan>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): AddSpan = AddSpan(
        serviceScope.resolve(Span::class, null, null)
    )
}
