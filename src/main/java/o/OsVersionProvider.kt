package o

import org.koin.core.parameter.ParametersHolder as ExecutionParams
import org.koin.core.scope.Scope as OsContext

import android.os.Build

internal object OsVersionProvider : (OsContext, ExecutionParams) -> String {
    /**
     * User-visible release string such as "14", not the numeric API level.
     */
    override fun invoke(os: OsContext, e: ExecutionParams): String = Build.VERSION.RELEASE.toString()
}
