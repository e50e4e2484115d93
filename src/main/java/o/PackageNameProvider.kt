package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the container and returns a constant. It is bound as a singleton.
 */
public object PackageNameProvider: Function2<Scope, ParametersHolder, String> {
    override fun invoke(p0: Scope, p1: ParametersHolder): String {
        return "com.example.app"
    }
}
