/*
 * Wraps the inflated no-card page and looks up its register button at construction; the
 * constructor is private, so bind is the only way to build one.
 */
package shared

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/fragment_cards_no_card_yet. */
class FragmentCardsNoCardYetBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val registerButton: Button = view.findViewById(R.id.registerButton)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCardsNoCardYetBinding(view)
    }
}
