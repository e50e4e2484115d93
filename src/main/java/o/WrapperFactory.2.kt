/*
 * Creates a ParamSender around the scope's UserDeviceRepository; being a class rather than an
 * object, it is instantiated where the module registers it.
 */
package o

class WrapperFactory :
    Function2<Scope, ParamsHolder, ParamSender> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParamsHolder
    ): ParamSender {
        return create(scope, parametersHolder)
    }

    fun create(scope: Scope, e: ParamsHolder): ParamSender {
        return ParamSender(scope.get(UserDeviceRepository::class, null, null))
    }
}
