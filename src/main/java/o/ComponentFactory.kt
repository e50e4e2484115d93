/*
 * Builds the UserDeviceRepository as a DeviceRegistrar from seven values resolved in the scope;
 * invoke only forwards to create.
 */
package o

internal object ComponentFactory :
    Function2<Scope, ParamsHolder, UserDeviceRepository> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParamsHolder
    ): UserDeviceRepository {
        return create(scope, parametersHolder)
    }

    fun create(scope: Scope, e: ParamsHolder): UserDeviceRepository {
        // The four String arguments differ only by qualifier, so swapping two would still compile
        // but hand the constructor the wrong value.
        return DeviceRegistrar(
            scope.get(StateHolder::class, null, null),
            scope.get(ToolbarState::class, null, null),
            scope.get(String::class, Qualifiers.sessionId(), null),
            scope.get(String::class, Qualifiers.deviceId(), null),
        scope.get(CameraTarget::class, null, null),
            scope.get(String::class, Qualifiers.appId(), null),
            scope.get(String::class, Qualifiers.userId(), null)
        )
    }
}
