/*
 * Koin definition that builds a ChipColor from the ChipRadius resolved in the same scope; the
 * parameters are not used.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChipColorFactory : Function2<Scope, ParametersHolder, ChipColor> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChipColor = createChipColor(scope, params)

    fun createChipColor(scope: Scope, params: ParametersHolder): ChipColor {
        with(scope) {
            // Koin throws here if no ChipRadius definition is registered.
            val radius = scope.get<ChipRadius>()
            return ChipColor(radius)
        }
    }
}
