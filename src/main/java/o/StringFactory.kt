package o

import com.jaldara.uk.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as ServiceParams
import org.koin.core.scope.Scope as ServiceLocator

internal object StringFactory : Function2<ServiceLocator, ServiceParams, String> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): String = getReloadScheme(os, e)
    
    /**
     * The string is read from resources on each call, so it follows the current configuration.
     */
    fun getReloadScheme(os: ServiceLocator, e: ServiceParams): String {
        val context = os.androidContext()
        return context.getString(R.string.reload_scheme)
    }
}
