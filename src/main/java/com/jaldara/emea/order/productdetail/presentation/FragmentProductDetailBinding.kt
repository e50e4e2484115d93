/*
 * Binds fragment_product_detail for ProductDetailFragment, which passes
 * FragmentProductDetailBinding::bind to its view-binding delegate. bind finds the toolbar, the
 * title, description and nutrition texts, the favourite button, the options list and the progress
 * bar, and keeps the inflated view as the root.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_product_detail. */
class FragmentProductDetailBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val titleText: TextView,
    val descriptionText: TextView,
    val nutritionText: TextView,
    val favouriteButton: Button,
    val optionsList: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentProductDetailBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.descriptionText),
            view.findViewById(R.id.nutritionText),
            view.findViewById(R.id.favouriteButton),
            view.findViewById(R.id.optionsList),
            view.findViewById(R.id.progressBar),
        )
    }
}
