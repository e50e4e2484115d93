/*
 * Runs after the title's layout, when its line count is known.
 */
package com.jaldara.emea.order.productdetail.presentation

import o.ProductDetailBinding
import o.R

/** Sets the content container's bottom padding according to the title's line count. */
class ProductDetailPaddingRunnable(
    private val binding: ProductDetailBinding,
    private val fragment: ProductDetailFragment
) : Runnable {
    override fun run() {
        val linesCount = binding.titleText.lineCount
        // Only the bottom padding is set, and the other sides become zero. The bottom value is
        // lineHeight, truncated to int, times the line count, plus basePadding, also truncated to
        // int. For example, 20.5px, 3 lines and 16.7px give 20*3+16 = 76px.
        binding.contentContainer.setPadding(
            0,
            0,
            0,
            (fragment.resources.getDimension(R.dimen.lineHeight).toInt() * linesCount) + fragment.resources.getDimension(
                R.dimen.basePadding
            ).toInt()
        )
    }
}
