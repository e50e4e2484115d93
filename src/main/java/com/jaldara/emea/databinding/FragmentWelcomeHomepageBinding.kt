/*
 * Binds fragment_welcome_homepage. bind finds two buttons, three item cards and a close image by
 * id in the inflated view and keeps that view as the root. The cards are typed as plain View, so
 * callers can use only View members on them without a cast.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.R

/** View binding of layout/fragment_welcome_homepage.xml. */
class FragmentWelcomeHomepageBinding private constructor(
    private val rootView: View,
    val primaryButton: Button,
    val secondaryButton: Button,
    val freeItemCard: View,
    val orderItemCard: View,
    val redeemItemCard: View,
    val closeImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentWelcomeHomepageBinding(
            view,
            view.findViewById(R.id.primaryButton),
            view.findViewById(R.id.secondaryButton),
            view.findViewById(R.id.freeItemCard),
            view.findViewById(R.id.orderItemCard),
            view.findViewById(R.id.redeemItemCard),
            view.findViewById(R.id.closeImage),
        )
    }
}
