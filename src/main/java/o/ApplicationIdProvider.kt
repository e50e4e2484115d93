/*
 * Reads the applicationId string resource through the Android context of the given OsContext.
 */
package o

import com.jaldara.uk.R

internal object ApplicationIdProvider : (OsContext, ExecutionParams) -> String {
    override fun invoke(os: OsContext, e: ExecutionParams): String =
        os.androidContext().getString(R.string.applicationId)
}
