/*
 * Binds fragment_order_menu_list. bind takes an already inflated view and finds these views by id:
 * the list, the progress bar, the prompt container, the three empty-state texts, and the sign-in,
 * sign-up and action buttons. The passed view becomes the root. Nothing is inflated or shown here,
 * so callers decide which of these views are visible.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_order_menu_list. */
class FragmentOrderMenuListBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar,
    val promptContainer: LinearLayout,
    val menuEmptyView: TextView,
    val favouritesEmptyView: TextView,
    val previousOrdersEmptyView: TextView,
    val signInButton: Button,
    val signUpButton: Button,
    val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The arguments follow the constructor's parameter order, so a new view must be added in
         * both places at the same position.
         */
        fun bind(view: View) = FragmentOrderMenuListBinding(
            view,
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.promptContainer),
            view.findViewById(R.id.menuEmptyView),
            view.findViewById(R.id.favouritesEmptyView),
            view.findViewById(R.id.previousOrdersEmptyView),
            view.findViewById(R.id.signInButton),
            view.findViewById(R.id.signUpButton),
            view.findViewById(R.id.actionButton),
        )
    }
}
