package o

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class StubFactory : Function2<Scope, ParametersHolder, StatsTypeA> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatsTypeA {
        // The scope supplies StatsTypeA's single argument; params goes unused.
        return StatsTypeA(scope.get())
    }
}
