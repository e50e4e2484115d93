/*
 * Gets a RegistryResult by resolving a no-argument function under the qualifier from
 * ActivityAccess.registryResultQualifier, calling it, and casting what it returns. A null or a
 * value of another type fails the cast.
 */
package o

internal object RegistryResultLambda : Function2<ServiceScope, ScopeArgs, RegistryResult> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs): RegistryResult = registryResult(scope, args)

    fun registryResult(
        scope: ServiceScope, args: ScopeArgs
    ): RegistryResult = scope.resolve<Function0<Any?>>(
        type = Function0::class,
        scopeRef = ActivityAccess.registryResultQualifier() as ScopeRef,
        parameters = null
    ).invoke() as RegistryResult
}
