package o

/**
 * Built per registration, so each Factory resolution reuses this one instance.
 */
class DelegateFactory : (ResolutionScope, ResolutionParams) -> RequestDelegate {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): RequestDelegate = create(scope, params)
    
    fun create(scope: ResolutionScope, params: ResolutionParams): RequestDelegate {
        // HttpConfig is a singleton, so every delegate shares the same settings.
        val settings = scope.resolve<HttpConfig>(HttpConfig::class, null, null)
        return RequestDelegate(settings)
    }
}
