package common

import android.view.View
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import o.FormField

/** Views of layout/fragment_editable_card: the card number field (named closeButton by its users) and the PIN field. */
class FragmentEditableCardBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val closeButton: FormField = view.findViewById(R.id.cardNumberField)
    @JvmField val cardPinInput: FormField = view.findViewById(R.id.cardPinField)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentEditableCardBinding(view)
    }
}
