/*
 * Each call wraps the Span resolved from the scope in a new Pattern; params go unused.
 */
package o

class PatternFactory : Function2<ServiceScope,Params,Pattern>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): Pattern = Pattern(
        serviceScope.resolve(Span::class, null, null)
    )
}
