/*
 * Each call builds a new EndCap around the Span resolved from the scope.
 */
package o

class EndCapFactory : Function2<ServiceScope,Params,EndCap>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): EndCap = EndCap(
        serviceScope.resolve(Span::class, null, null)
    )
}
