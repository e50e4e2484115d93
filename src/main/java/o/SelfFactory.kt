/*
 * Creates a CardSelectionInteractor around a CardsRepository resolved unqualified from the scope.
 * The extra parameters are not read.
 */
package o

import kotlin.jvm.functions.Function2

class SelfFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createSelf(injector, extra)
    }

    fun createSelf(injector: DependencyScope, extra: DependencyParameters): CardSelectionInteractor {
        return CardSelectionInteractor(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
