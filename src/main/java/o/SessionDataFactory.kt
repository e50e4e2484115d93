/*
 * Creates a SimpleSender from the String resolved under Qualifiers.sessionId() and the
 * UserDeviceRepository, both taken from the scope; invoke only forwards to createSessionData.
 */
package o

internal object SessionDataFactory :
    Function2<Scope, ParamsHolder, SimpleSender> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParamsHolder
    ): SimpleSender {
        return createSessionData(scope, parametersHolder)
    }

    fun createSessionData(scope: Scope, e: ParamsHolder): SimpleSender {
        return SimpleSender(scope.get(String::class, Qualifiers.sessionId(), null), scope.get(UserDeviceRepository::class, null, null))
    }
}
