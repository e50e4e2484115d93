/*
 * Binds the review order layout to a fragment's existing view. requireView throws
 * IllegalStateException if the fragment has no view yet, so invoke it only after the view exists.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import common.ReviewOrderLayoutBinding
import common.ReviewOrderViewBinding

class ReviewOrderFragment34 : Function1<Fragment, ReviewOrderViewBinding> {
    fun bindView(fragment: Fragment): ReviewOrderViewBinding {
        return ReviewOrderLayoutBinding.bind(fragment.requireView()) as ReviewOrderViewBinding
    }

    override fun invoke(p1: Fragment): ReviewOrderViewBinding {
        return bindView(p1)
    }
}
