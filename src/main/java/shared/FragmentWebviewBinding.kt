/*
 * Wraps the root of fragment_webview and looks up its web view and progress bar at construction;
 * bind wraps a view that is already inflated, while inflate creates the view first.
 */
package shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_webview: the web view and its progress bar. */
class FragmentWebviewBinding private constructor(private val root: View) : ViewBinding {
    val webView: WebView = root.findViewById(R.id.webView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentWebviewBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWebviewBinding {
            // The view is inflated without being attached, then added to the parent only when
            // asked; a null parent with attachToParent true adds it nowhere.
            val view = inflater.inflate(R.layout.fragment_webview, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentWebviewBinding(view)
        }
    }
}
