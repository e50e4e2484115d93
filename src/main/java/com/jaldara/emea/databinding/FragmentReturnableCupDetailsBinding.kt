/*
 * Binds fragment_returnable_cup_details. bind finds the returnableCupDetails card in an inflated
 * view and keeps that view as the root, and @JvmStatic exposes bind to Java as a static method.
 */
package com.jaldara.emea.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import o.SurfaceCardView

/** Views of fragment_returnable_cup_details. */
class FragmentReturnableCupDetailsBinding private constructor(private val root: View, val details: SurfaceCardView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentReturnableCupDetailsBinding(view, view.findViewById(R.id.returnableCupDetails))
    }
}
