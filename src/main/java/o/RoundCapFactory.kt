/*
 * Creates a CardTransferInteractor from a CardsRepository and a CardsInteractor. Both are resolved
 * unqualified from the given scope, and the extra parameters go unused.
 */
package o

import kotlin.jvm.functions.Function2

class RoundCapFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createRoundCap(injector, extra)
    }

    fun createRoundCap(injector: DependencyScope, extra: DependencyParameters): CardTransferInteractor {
        return CardTransferInteractor(
            injector.resolve(CardsRepository::class, null, null) as CardsRepository,
            injector.resolve(CardsInteractor::class, null, null) as CardsInteractor
        )
    }
}
