/*
 * Builds a ContextService by wrapping the locator's context in ContextServiceImpl; the params are
 * ignored.
 */
package o

internal object DeactivateFactory : Function2<ServiceLocator, ServiceParams, ContextService> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): ContextService = createDeactivate(os, e)
    
    fun createDeactivate(os: ServiceLocator, e: ServiceParams): ContextService {
        val context = os.getContext()
        return ContextServiceImpl(context)
    }
}
