/*
 * Each call builds a new StartCapSetter from the Span resolved from the scope; params go unused.
 */
package o

class StartCapFactory : Function2<ServiceScope,Params,StartCapSetter>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): StartCapSetter = StartCapSetter(
        serviceScope.resolve(Span::class, null, null)
    )
}
