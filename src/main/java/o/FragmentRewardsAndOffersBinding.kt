/*
 * Wraps an inflated fragment_rewards_and_offers view. bind finds the toolbar and recycler view by
 * id, and the root is the view passed in.
 */
package o

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_rewards_and_offers. */
class FragmentRewardsAndOffersBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Without JvmStatic, Java callers go through Companion.
         */
        fun bind(view: View) = FragmentRewardsAndOffersBinding(view, view.findViewById(R.id.toolbar), view.findViewById(R.id.recyclerView))
    }
}
