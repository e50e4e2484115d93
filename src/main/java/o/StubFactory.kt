package o

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class StubFactory : Function2<Scope, ParametersHolder, StatsTypeA> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StatsTypeA {
        // The scope supplies StatsTypeA's single argument; p2 goes unused.
        return StatsTypeA(p1.get())
    }
}
