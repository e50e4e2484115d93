/*
 * Applies one updated cart item to the list. It shows the error text in a message bar when
 * present, then puts the item at its index and resubmits the list to the adapter.
 */
package com.jaldara.emea.order.revieworder

import common.CartEntry
import common.MessageBar
import common.ReviewOrderLayoutBinding
import common.ValueObserver

class ReviewOrderFragment4(
    private val fragment: ReviewOrderFragment,
    private val held: ReviewOrderLayoutBinding
) : ValueObserver<Triple<CartEntry.Item, Int, String?>> {
    override fun onChanged(t: Triple<CartEntry.Item, Int, String?>) {
        val item = t.first
        val index = t.second
        val error = t.third
        // A null error shows no message, but the item is still replaced.
        error?.let { msg ->
            MessageBar.make(held.coordinator, msg, 0)
                .show()
        }
        // Copies the list so a new instance is submitted; an index outside the list throws
        // IndexOutOfBoundsException.
        val mutableItems = fragment.cartAdapter.currentList.toMutableList()
        mutableItems[index] = item
        fragment.cartAdapter.submitList(mutableItems)
    }
}
