/*
 * Builds a ShapeHelper from the Android Application that Koin's androidApplication() returns for
 * the given Scope. Unlike the other factories here, it takes Koin's Scope and ParametersHolder
 * directly.
 */
package o

import com.jaldara.emea.data.api.ShapeHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShapeHelperFactory : (Scope, ParametersHolder) -> ShapeHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): ShapeHelper {
        return createShapeHelper(scope, params)
    }

    fun createShapeHelper(scope: Scope, params: ParametersHolder): ShapeHelper {
        return ShapeHelper(scope.androidApplication())
    }
}
