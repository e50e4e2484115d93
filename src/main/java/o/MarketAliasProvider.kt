package o

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as ExecutionParams
import org.koin.core.scope.Scope as OsContext

import com.jaldara.uk.R

internal object MarketAliasProvider : (OsContext, ExecutionParams) -> String {
    /**
     * Looked up from the context's string resources on every call, not cached.
     */
    override fun invoke(os: OsContext, e: ExecutionParams): String =
        os.androidContext().getString(R.string.marketAlias)
}
