package o

import com.jaldara.emea.data.api.ShapeHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as ResolutionParams
import org.koin.core.scope.Scope as ResolutionScope

object ShapeHelperFactory : (ResolutionScope, ResolutionParams) -> ShapeHelper {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): ShapeHelper {
        return createShapeHelper(scope, params)
    }

    fun createShapeHelper(scope: ResolutionScope, params: ResolutionParams): ShapeHelper {
        // Uses the application-level bundle, unlike the other factories here, which call
        // getResourceBundle.
        val appContext = scope.androidApplication()
        return ShapeHelper(appContext)
    }
}
