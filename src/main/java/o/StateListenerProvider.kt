/*
 * Factory function for the NearbyStoreFetcher definition. It is a class instantiated at
 * registration and returns Any, building a new NearbyStoreFetcher around the scope's ConfigStore.
 */
package o

import kotlin.jvm.functions.Function2

class  StateListenerProvider: Function2<parseOs, parseEventExecutionException, Any>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Any {
        return createStateListener(scope, parameters)
    }

    fun createStateListener(scope: parseOs, parameters: parseEventExecutionException): Any {
        return NearbyStoreFetcher(scope.bindingDelegate(ConfigStore::class, null, null))
    }
}
