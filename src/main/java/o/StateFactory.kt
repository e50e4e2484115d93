/*
 * Koin definition that builds a SavedState with no dependencies; the scope and parameters are not
 * used.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateFactory : Function2<Scope, ParametersHolder, SavedState> {
    override fun invoke(scope: Scope, params: ParametersHolder): SavedState = createState(scope, params)

    fun createState(scope: Scope, params: ParametersHolder): SavedState {
        with(scope) {
            return SavedState()
        }
    }
}
