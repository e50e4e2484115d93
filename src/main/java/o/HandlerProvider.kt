/*
 * Factory function for the PanoramaSettings definition. It is a class instantiated at registration
 * and returns Any, building a new PanoramaSettings around the scope's ConfigStore.
 */
package o

import kotlin.jvm.functions.Function2

class  HandlerProvider: Function2<parseOs, parseEventExecutionException, Any>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Any {
        return createHandler(scope, parameters)
    }

    fun createHandler(scope: parseOs, parameters: parseEventExecutionException): Any {
        return PanoramaSettings(scope.bindingDelegate(ConfigStore::class, null, null))
    }
}
