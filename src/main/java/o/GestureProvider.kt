/*
 * Factory function for the Function0 registered under mapId.ensureViewModelStore(); it wraps the
 * scope in a GestureFactory, so the ViewModelResult is only created when that function is invoked.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object  GestureProvider: Function2<parseOs, parseEventExecutionException, Function0<ViewModelResult>>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): Function0<ViewModelResult> {
        return createFactory(scope, parameters)
    }

    fun createFactory(scope: parseOs, parameters: parseEventExecutionException): Function0<ViewModelResult> {
        return GestureFactory(scope)
    }
}
