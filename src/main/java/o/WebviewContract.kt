/*
 * Opens WebviewActivity with a caller-supplied Bundle as extras. It returns the raw result code
 * and intent wrapped in WebviewResult without interpreting either.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.settings.webview.WebviewActivity

/**
 * Contract to open webview screen. See [WebviewActivity].
 */
class WebviewContract() : ActivityResultContract<Bundle, WebviewResult>() {
    override fun createIntent(context: Context, input: Bundle) = run {
        buildIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = run {
        toInterval(resultCode, intent)
    }

    fun buildIntent(context: Context, extras: Bundle) = run {
        // putExtras copies every entry of the bundle into the intent's extras.
        Intent(context, WebviewActivity::class.java).apply { putExtras(extras) }
    }

    /**
     * The intent may be null, for example when the activity finishes without setting result data.
     */
    fun toInterval(resultCode: Int, intent: Intent?) = WebviewResult(resultCode, intent)
}
