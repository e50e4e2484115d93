package o

import org.koin.core.parameter.ParametersHolder as ExecException
import org.koin.core.scope.Scope as Os

/**
 * The setter keeps the container and looks up the application only when it is called.
 */
public object PermissionSetterFactory: Function2<Os, ExecException, (Boolean) -> Unit> {
    override fun invoke(p0: Os, p1: ExecException): (Boolean) -> Unit {
        return PermissionSetter(p0)
    }
}
