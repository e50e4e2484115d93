/*
 * Creates a CardBalanceInteractor from a CardsRepository and a CardsInteractor. Both are resolved
 * unqualified from the scope, and each cast fails if the scope returns another type.
 */
package o

import kotlin.jvm.functions.Function2

class StampFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createStamp(injector, extra)
    }

    fun createStamp(injector: DependencyScope, extra: DependencyParameters): CardBalanceInteractor {
        return CardBalanceInteractor(
            injector.resolve(CardsRepository::class, null, null) as CardsRepository,
            injector.resolve(CardsInteractor::class, null, null) as CardsInteractor
        )
    }
}
