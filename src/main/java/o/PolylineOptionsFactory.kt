/*
 * Each invocation resolves a Span from the given scope and returns a new PolylineOptions; params
 * are ignored.
 */
package o

class PolylineOptionsFactory : Function2<ServiceScope,Params,PolylineOptions>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): PolylineOptions = PolylineOptions(
        serviceScope.resolve(Span::class, null, null)
    )
}
