/*
 * Builds a SpanSet from a Span, ToolbarOptions and MapsInitializer, resolved from the scope left
 * to right in constructor order; params are unused.
 */
package o

class SetSpansFactory : Function2<ServiceScope,Params,SpanSet>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): SpanSet = SpanSet(
        serviceScope.resolve(Span::class, null, null),
        serviceScope.resolve(ToolbarOptions::class, null, null),
        serviceScope.resolve(MapsInitializer::class, null, null)
    )
}
