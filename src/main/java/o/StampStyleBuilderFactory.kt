/*
 * Returns a CardHistoryInteractor.Builder seeded with a CardsRepository resolved from the scope.
 * Callers get the builder, not a finished interactor, and the extra parameters are ignored.
 */
package o

import kotlin.jvm.functions.Function2

class StampStyleBuilderFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createStampStyleBuilder(injector, extra)
    }

    fun createStampStyleBuilder(
        injector: DependencyScope,
        extra: DependencyParameters,
    ): CardHistoryInteractor.Builder {
        return CardHistoryInteractor.Builder(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
