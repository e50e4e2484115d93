/*
 * Builds the favourite-product store from two dependencies looked up in the scope under separate
 * qualifiers; the object also works as a function of scope and parameters, and ignores the
 * parameters.
 */
package o

object CacheRepositoryFactory : (Scope, ParametersHolder) -> FavouriteProductStore {
    override fun invoke(scope: Scope, params: ParametersHolder): FavouriteProductStore {
        return createStore(scope, params)
    }

    fun createStore(scope: Scope, @Suppress("UNUSED_PARAMETER") params: ParametersHolder): FavouriteProductStore {
        return FavouritesRepositoryImpl(
                realm = scope.get(qualifier = Qualifiers.cacheQualifier()),
                coroutineScopeHolder = scope.get(qualifier = Qualifiers.realmQualifier())
        )
    }
}
