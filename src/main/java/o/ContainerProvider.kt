/*
 * Factory function for the Function0 registered under mapId.getActivityResultRegistry(); it only
 * captures the scope in a ContainerFactory, so nothing is built until that function is invoked.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object  ContainerProvider: Function2<parseOs, parseEventExecutionException, Function0<RegistryResult>>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Function0<RegistryResult> {
        return createFactory(scope, parameters)
    }

    fun createFactory(scope: parseOs, parameters: parseEventExecutionException): Function0<RegistryResult> {
        return ContainerFactory(scope)
    }
}
