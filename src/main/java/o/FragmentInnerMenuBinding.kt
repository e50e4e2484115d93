/*
 * Wraps an inflated fragment_inner_menu view. bind looks up the toolbar, recycler view and
 * progress bar by id, and getRoot returns the view it was given.
 */
package o

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_inner_menu. */
class FragmentInnerMenuBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * There is no JvmStatic here, so Java code reaches bind through Companion.
         */
        fun bind(view: View) = FragmentInnerMenuBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.progressBar),
        )
    }
}
