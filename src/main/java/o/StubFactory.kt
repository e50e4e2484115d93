package o

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class StubFactory : Function2<Scope, ParametersHolder, GetEmailPreferencesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetEmailPreferencesUseCase {
        // The scope supplies GetEmailPreferencesUseCase's single argument; params goes unused.
        return GetEmailPreferencesUseCase(scope.get())
    }
}
