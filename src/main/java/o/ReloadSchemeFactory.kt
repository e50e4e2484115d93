/*
 * Supplies a Koin String definition by reading the reload_scheme string resource through the
 * Android context registered in the scope.
 */
package o

import com.jaldara.uk.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReloadSchemeFactory : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, params: ParametersHolder): String = getReloadScheme(scope, params)
    
    fun getReloadScheme(scope: Scope, params: ParametersHolder): String {
        // androidContext() throws if no Android context was registered with Koin.
        return scope.androidContext().getString(R.string.reload_scheme)
    }
}
