package o

// Returns a builder that resolves the view model's dependencies from the scope
object MainViewModelFactoryProvider : (Scope, ParametersHolder) -> () -> CustomisationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): () -> CustomisationViewModel {
        return createFactory(scope, params)
    }

    /**
     * The parameters are ignored because every dependency comes from the scope.
     */
    fun createFactory(scope: Scope, @Suppress("UNUSED_PARAMETER") params: ParametersHolder): () -> CustomisationViewModel {
        return MainViewModelFactory(scope)
    }
}
