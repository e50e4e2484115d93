/*
 * Binds the views of the alert dialog layout. inflate inflates the layout and passes its root to
 * bind, which finds the title, hint, two buttons and icon by id.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/dialog_alert.xml. */
class DialogAlertBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
    val hintText: TextView,
    val saveButton: Button,
    val cancelButton: Button,
    val iconImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, inflate returns the parent, so the lookups in bind search from
         * the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAlertBinding =
            bind(inflater.inflate(R.layout.dialog_alert, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogAlertBinding = DialogAlertBinding(
            view,
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.hintText),
            view.findViewById(R.id.saveButton),
            view.findViewById(R.id.cancelButton),
            view.findViewById(R.id.iconImage),
        )
    }
}
