/*
 * Supplies a fixed application-id string and ignores both the scope and the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PackageNameProvider: Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, params: ParametersHolder): String {
        return "com.example.app"
    }
}
