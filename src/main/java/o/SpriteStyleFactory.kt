/*
 * Creates a CardsListInteractor directly from a CardsRepository resolved from the scope.
 * SpriteStyleBuilderFactory provides the builder form instead.
 */
package o

import kotlin.jvm.functions.Function2

class SpriteStyleFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createSpriteStyle(injector, extra)
    }

    fun createSpriteStyle(
        injector: DependencyScope,
        extra: DependencyParameters,
    ): CardsListInteractor {
        return CardsListInteractor(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
