package o

import org.koin.core.parameter.ParametersHolder as ExecException
import org.koin.core.scope.Scope as Os

/**
 * Ignores the container and returns a constant. It is bound as a singleton.
 */
public object PackageNameProvider: Function2<Os, ExecException, String> {
    override fun invoke(p0: Os, p1: ExecException): String {
        return "com.example.app"
    }
}
