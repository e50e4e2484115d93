/*
 * Inflates the primary button layout and keeps its root and button; the button is a plain field
 * for Java callers.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/primary_button_view. */
class PrimaryButtonViewBinding private constructor(private val rootView: View, @JvmField val button: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PrimaryButtonViewBinding {
            // The parent supplies only layout params; the view joins it afterwards if asked and
            // the parent exists.
            val view = inflater.inflate(R.layout.primary_button_view, parent, false)
            if (attachToParent) parent?.addView(view)
            return PrimaryButtonViewBinding(view, view.findViewById(R.id.button))
        }
    }
}
