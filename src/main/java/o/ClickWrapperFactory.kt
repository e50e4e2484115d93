/*
 * Builds a StateHolder around the ClickSource that the scope resolves under the
 * Qualifiers.clickId() qualifier; invoke only forwards to createClickWrapper.
 */
package o

internal object ClickWrapperFactory :
    Function2<Scope, ParamsHolder, StateHolder> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParamsHolder
    ): StateHolder {
        return createClickWrapper(scope, parametersHolder)
    }

    fun createClickWrapper(scope: Scope, e: ParamsHolder): StateHolder {
        return StateHolder(scope.get(ClickSource::class, Qualifiers.clickId(), null))
    }
}
