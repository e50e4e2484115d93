/*
 * Returns a new WebviewContract, which takes a Bundle, on each call. It is bound as
 * ActivityResultContract under the webViewActivity name.
 */
package o

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

internal object WebViewContractProvider : (parseOs, parseEventExecutionException) -> ActivityResultContract<Bundle, getValidTimeInterval> {
    override fun invoke(os: parseOs, e: parseEventExecutionException): ActivityResultContract<Bundle, getValidTimeInterval> = WebviewContract()
}
