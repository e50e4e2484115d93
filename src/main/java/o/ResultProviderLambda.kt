/*
 * Gets a StoreCollectionResult by resolving a no-argument function under the qualifier from
 * ActivityAccess.storeCollectionQualifier, calling it, and casting what it returns. A null or a
 * value of another type fails the cast.
 */
package o

internal object ResultProviderLambda : Function2<ServiceScope, ScopeArgs, StoreCollectionResult> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs): StoreCollectionResult = provide(scope, args)

    fun provide(
        scope: ServiceScope, args: ScopeArgs
    ): StoreCollectionResult = scope.resolve<Function0<Any?>>(
        type = Function0::class,
        scopeRef = ActivityAccess.storeCollectionQualifier() as ScopeRef,
        parameters = null
    ).invoke() as StoreCollectionResult
}
