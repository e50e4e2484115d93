/*
 * Binds the fragment_order_container layout. bind finds the order_content_container frame inside
 * the given view and keeps that view itself as the binding's root.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_order_container. */
class FragmentOrderContainerBinding private constructor(private val rootView: View, val orderContentContainer: FrameLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentOrderContainerBinding(view, view.findViewById(R.id.order_content_container))
    }
}
