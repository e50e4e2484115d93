/*
 * Returns the device model name from Build.MODEL for Koin-based resolution.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.os.Build

internal object DeviceModelProvider : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String = Build.MODEL.toString()
}
