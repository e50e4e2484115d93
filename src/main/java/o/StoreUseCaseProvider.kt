/*
 * Returns a StoreUseCaseFactory bound to the given scope; the parameters holder is ignored and
 * never reaches the factory.
 */
package o

internal object StoreUseCaseProvider : Function2<Scope, ParametersHolder, () -> MenuViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): () -> MenuViewModel {
        return provideFactory(p1, p2)
    }

    fun provideFactory(scope: Scope, parameters: ParametersHolder): () -> MenuViewModel {
        return StoreUseCaseFactory(scope)
    }
}
