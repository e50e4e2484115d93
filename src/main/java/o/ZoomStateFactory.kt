/*
 * Factory function for the PanoramaState definition. It is a class instantiated at registration
 * and returns Any, building a new PanoramaState around the scope's ConfigStore.
 */
package o

import kotlin.jvm.functions.Function2

class  ZoomStateFactory: Function2<parseOs, parseEventExecutionException, Any>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Any {
        return createPanoramaState(scope, parameters)
    }

    fun createPanoramaState(scope: parseOs, parameters: parseEventExecutionException): Any {
        return PanoramaState(scope.bindingDelegate(ConfigStore::class, null, null))
    }
}
