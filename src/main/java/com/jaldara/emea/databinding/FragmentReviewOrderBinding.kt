/*
 * Binds fragment_review_order. bind receives the inflated view and looks up these views by id, in
 * the order of the constructor's parameters: the toolbar, the store row (name, travel-type image
 * and selector, travel time), the cart list and the checkout button. The passed view itself
 * becomes the root, so the layout's top element can be any View type.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import shared.SelectorView

/** Views of fragment_review_order. */
class FragmentReviewOrderBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val storeContainer: LinearLayout,
    val storeNameText: TextView,
    val travelTypeImage: ImageView,
    val travelTypeSelector: SelectorView,
    val travelTimeText: TextView,
    val cartRecyclerView: RecyclerView,
    val checkoutButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentReviewOrderBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.storeContainer),
            view.findViewById(R.id.storeNameText),
            view.findViewById(R.id.travelTypeImage),
            view.findViewById(R.id.travelTypeSelector),
            view.findViewById(R.id.travelTimeText),
            view.findViewById(R.id.cartRecyclerView),
            view.findViewById(R.id.checkoutButton),
        )
    }
}
