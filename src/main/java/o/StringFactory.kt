package o

import com.jaldara.uk.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StringFactory : Function2<Scope, ParametersHolder, String> {
    override fun invoke(os: Scope, e: ParametersHolder): String = getReloadScheme(os, e)
    
    /**
     * The string is read from resources on each call, so it follows the current configuration.
     */
    fun getReloadScheme(os: Scope, e: ParametersHolder): String {
        val context = os.androidContext()
        return context.getString(R.string.reload_scheme)
    }
}
