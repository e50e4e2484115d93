/*
 * Gets a ViewModelResult by resolving a no-argument function under the qualifier from
 * ActivityAccess.viewModelResultQualifier, calling it, and casting what it returns. A null or a
 * value of another type fails the cast.
 */
package o

internal object ViewModelStoreLambda : Function2<ServiceScope, ScopeArgs, ViewModelResult> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs): ViewModelResult = resolveStore(scope, args)

    fun resolveStore(
        scope: ServiceScope, args: ScopeArgs
    ): ViewModelResult = scope.resolve<Function0<Any?>>(
        type = Function0::class,
        scopeRef = ActivityAccess.viewModelResultQualifier() as ScopeRef,
        parameters = null
    ).invoke() as ViewModelResult
}
