/*
 * Factory function for the Function0 registered under mapId.addOnTrimMemoryListener(); it only
 * captures the scope in a ControllerFactory, so all StoreCollectionResult construction waits until
 * that function is invoked.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object  ControllerProvider: Function2<parseOs, parseEventExecutionException, Function0<StoreCollectionResult>>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Function0<StoreCollectionResult> {
        return createFactory(scope, parameters)
    }

    fun createFactory(scope: parseOs, parameters: parseEventExecutionException): Function0<StoreCollectionResult> {
        return ControllerFactory(scope)
    }
}
