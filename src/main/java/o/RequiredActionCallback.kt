/*
 * Adapts processor callbacks to a fragment. A received id is forwarded to the onResult lambda. A
 * rewrite result not reported as handled shows an error banner, but only when the fragment's
 * activity is a BaseActivity.
 */
package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.activities.BaseActivity

class RequiredActionCallback(
    private val onResult: (String) -> Unit,
    private val fragment: Fragment
) : ProcessorCallback {

    override fun onReceived(downloadId: String?) {
        // A null id is dropped, so onResult only ever receives non-null strings.
        downloadId?.let(onResult)
    }

    override fun onRewrite(result: ActionResult?, sessionID: String?) {
        // Anything not reported as handled shows a banner on the hosting activity
        if (result?.isHandled().resolve().not()) {
            (fragment.activity as? BaseActivity)?.showBanner(
                BannerContent(),
                500,
                BannerStyle.Type.ERROR
            )
        }
    }
}
