/*
 * Builds a CardsViewModel from the scope captured at construction. Each invoke resolves the four
 * dependencies again, in constructor order, and returns a new view model.
 */
package o

import kotlin.jvm.functions.Function0

class GradientBuilderFactory(private val factory: DependencyScope) : Function0<CardsViewModel> {

    override fun invoke(): CardsViewModel {

        return createGradientBuilder()
    }

    fun createGradientBuilder(): CardsViewModel {
        return CardsViewModel(
            factory.resolve(CardsInteractor::class, null, null) as CardsInteractor,
            factory.resolve(CardsPreferences::class, null, null) as CardsPreferences,
            factory.resolve(CardsFormatter::class, null, null) as CardsFormatter,
            factory.resolve(CardsTracker::class, null, null) as CardsTracker
        )
    }
}
