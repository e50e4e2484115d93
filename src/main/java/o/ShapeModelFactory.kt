/*
 * Koin definition that builds a ShapeModel with no dependencies; the scope and parameters are not
 * used.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShapeModelFactory : Function2<Scope, ParametersHolder, ShapeModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShapeModel = createShapeModel(scope, params)

    fun createShapeModel(scope: Scope, params: ParametersHolder): ShapeModel {
        with(scope) {
            return ShapeModel()
        }
    }
}
