/*
 * Returns a CardsListInteractor.Builder seeded with a CardsRepository resolved from the scope.
 * Unlike SpriteStyleFactory, it yields the builder rather than the interactor.
 */
package o

import kotlin.jvm.functions.Function2

class SpriteStyleBuilderFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createBuilder(injector, extra)
    }

    fun createBuilder(
        injector: DependencyScope,
        extra: DependencyParameters,
    ): CardsListInteractor.Builder {
        return CardsListInteractor.Builder(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
