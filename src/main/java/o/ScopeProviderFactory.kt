/*
 * Returns a ViewModelFactory holding the given scope, typed as a Function0<BirthdayStateHolder>;
 * the parameters are ignored.
 */
package o

object ScopeProviderFactory : Function2<Scope, ParametersHolder, Function0<BirthdayStateHolder>> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Function0<BirthdayStateHolder> {
        return ViewModelFactory(p1)
    }
}
