/*
 * Builds a StartCapWithWidth from a Span and a Width resolved from the scope, in constructor
 * order; params are ignored.
 */
package o

class StartCapWithWidthFactory : Function2<ServiceScope,Params,StartCapWithWidth>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): StartCapWithWidth = StartCapWithWidth(
        serviceScope.resolve(Span::class, null, null),
        serviceScope.resolve(Width::class, null, null)
    )
}
