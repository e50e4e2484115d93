/*
 * Returns the Android release version string from Build.VERSION.RELEASE for Koin-based resolution.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.os.Build

internal object OsVersionProvider : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String = Build.VERSION.RELEASE.toString()
}
