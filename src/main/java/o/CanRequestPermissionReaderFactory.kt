package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The reader keeps the container and looks up the application only when it is called.
 */
public object CanRequestPermissionReaderFactory: Function2<Scope, ParametersHolder, () -> Boolean> {
    override fun invoke(scope: Scope, params: ParametersHolder): () -> Boolean {
        return CanRequestPermissionReader(scope)
    }
}
