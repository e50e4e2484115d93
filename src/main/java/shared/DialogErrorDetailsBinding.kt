/*
 * Binds an inflated dialog_error_details view: bind looks up its progress bar and details
 * container and passes them to the private constructor, so bind is the only way to build an
 * instance.
 */
package shared

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/dialog_error_details.xml. */
class DialogErrorDetailsBinding private constructor(
    private val rootView: View,
    val progressBar: ProgressBar,
    val detailsContainer: ViewGroup,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogErrorDetailsBinding(view, view.findViewById(R.id.progressBar), view.findViewById(R.id.detailsContainer))
    }
}
