/*
 * Koin definition that yields a suspend lambda; each call runs a new ClearAllRealmsCoroutine bound
 * to the resolving scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClearAllRealmsFactory : Function2<Scope, ParametersHolder, suspend (Unit) -> Unit> {
    fun createClearAll(scope: Scope, params: ParametersHolder): suspend (Unit) -> Unit =
        { ClearAllRealmsCoroutine(scope).invokeSuspend() }

    override fun invoke(scope: Scope, params: ParametersHolder): suspend (Unit) -> Unit = createClearAll(scope, params)
}
