/*
 * Wraps the onboarding layout's root along with its list and title, which bind finds by id and
 * hands to the private constructor.
 */
package common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/fragment_onboarding.xml. */
class FragmentOnboardingBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The lookups run in bind, not in the class body, so the constructor only stores views it
         * is given.
         */
        @JvmStatic
        fun bind(view: View) = FragmentOnboardingBinding(view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.titleText))
    }
}
