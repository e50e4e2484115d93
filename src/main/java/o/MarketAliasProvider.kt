/*
 * Reads the marketAlias string resource through the Android context held by the Koin scope on each
 * invocation.
 */
package o

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.jaldara.uk.R

internal object MarketAliasProvider : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String =
        scope.androidContext().getString(R.string.marketAlias)
}
