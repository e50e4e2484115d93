/*
 * Creates a new PermissionSetter bound to the resolving scope on each call and ignores the
 * parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PermissionSetterFactory: Function2<Scope, ParametersHolder, (Boolean) -> Unit> {
    override fun invoke(scope: Scope, params: ParametersHolder): (Boolean) -> Unit {
        return PermissionSetter(scope)
    }
}
