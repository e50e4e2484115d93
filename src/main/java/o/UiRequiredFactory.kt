/*
 * Koin definition that builds UiRequired from a UserNavigation resolved in the same scope; the
 * parameters are not used.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UiRequiredFactory : Function2<Scope, ParametersHolder, UiRequired> {
    override fun invoke(scope: Scope, params: ParametersHolder): UiRequired = createUiRequired(scope, params)

    fun createUiRequired(scope: Scope, params: ParametersHolder): UiRequired {
        with(scope) {
            // Koin throws here if UserNavigation has no definition in the scope.
            val navigation = scope.get<UserNavigation>()
            return UiRequired(navigation)
        }
    }
}
