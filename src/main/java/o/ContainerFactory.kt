/*
 * Deferred builder returned by ContainerProvider that keeps the scope. On every invoke it creates
 * a fresh RegistryResult from three ConfigStore-backed loaders plus the scope's
 * rotateGesturesEnabled and ILocationSourceDelegate bindings.
 */
package o

import kotlin.jvm.functions.Function0

internal class  ContainerFactory(private val scope: parseOs): Function0<RegistryResult>{
    override fun invoke(): RegistryResult {
        return createContainer()
    }

    fun createContainer(): RegistryResult {
        return RegistryResult(StoreFilterLoader(scope.bindingDelegate(ConfigStore::class, null, null)),StoreIdListLoader(scope.bindingDelegate(ConfigStore::class, null, null)),StoreListFlowProvider(scope.bindingDelegate(ConfigStore::class, null, null))
            ,scope.bindingDelegate(rotateGesturesEnabled::class, null, null),scope.bindingDelegate(ILocationSourceDelegate::class, null, null))
    }
}
