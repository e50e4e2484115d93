/*
 * Wraps the review-order activity's root view and its two frame containers, each looked up by id
 * once in bind.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of activity_review_order. */
class ActivityReviewOrderBinding private constructor(
    private val rootView: View,
    val fragmentContainer: FrameLayout,
    val footerContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ActivityReviewOrderBinding(
            view,
            view.findViewById(R.id.fragment_container),
            view.findViewById(R.id.footerContainer),
        )
    }
}
