package o

import org.koin.core.parameter.ParametersHolder as ExecutionParams
import org.koin.core.scope.Scope as OsContext

import android.os.Build

internal object DeviceModelProvider : (OsContext, ExecutionParams) -> String {
    /**
     * Reads the device model the build reports, fresh on each call.
     */
    override fun invoke(os: OsContext, e: ExecutionParams): String = Build.MODEL.toString()
}
