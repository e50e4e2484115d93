/*
 * Builds a new CardDetailsInteractor around a CardsRepository resolved from the given scope.
 */
package o

import kotlin.jvm.functions.Function2

class ColorFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createColor(injector, extra)
    }

    fun createColor(injector: DependencyScope, extra: DependencyParameters): CardDetailsInteractor {
        // The as cast throws ClassCastException if the scope returns something other than a
        // CardsRepository.
        return CardDetailsInteractor(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
