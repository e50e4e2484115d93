/*
 * Factory function for the ConfigStore definition, the only one ModuleInstaller registers with
 * DefinitionKind.Singleton. It assembles StoresRepository from seven bindings fetched from the
 * scope, including the StoreRepository and TravelTimeFetcher that ActionFactory and
 * ClickHandlerFactory produce.
 */
package o

import kotlin.jvm.functions.Function2

object  ConfigFactory: Function2<parseOs, parseEventExecutionException, ConfigStore>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): ConfigStore {
        return createConfig(scope, parameters)
    }

    fun createConfig(scope: parseOs, parameters: parseEventExecutionException): ConfigStore {
        return StoresRepository(scope.bindingDelegate(StoreRepository::class, null, null),scope.bindingDelegate(TravelTimeFetcher::class, null, null)
                ,scope.bindingDelegate(MapLifecycleDelegate::class, null, null),scope.bindingDelegate(String::class, mapId.threadFor1_14(), null),scope.bindingDelegate(latLngBoundsForCameraTarget::class, null, null),scope.bindingDelegate(StoreSettingsFlags::class, null, null),scope.bindingDelegate(setWatermarkEnabled::class, mapId.watermarkQualifier(), null))
    }
}
