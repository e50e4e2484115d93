package o

import org.koin.core.parameter.ParametersHolder as ExecException
import org.koin.core.scope.Scope as Os

/**
 * The checker keeps the container and looks up the application only when it is called.
 */
public object PermissionCheckerFactory: Function2<Os, ExecException, () -> Boolean> {
    override fun invoke(p0: Os, p1: ExecException): () -> Boolean {
        return PermissionChecker(p0)
    }
}
