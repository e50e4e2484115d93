/*
 * Pushes each store-state emission into the review-order screen through the fragment and the view
 * holder. A Success value drives store binding, the cart list, the progress bar, the subtitle and
 * the action button. A Failure hides the progress bar and, for a signed-out user, calls
 * ensureMenuShown. Loading only calls onCartItemRemoved.
 */
package com.jaldara.emea.order.revieworder

import android.view.View
import com.jaldara.emea.base_kmm.utils.errors.UserNotSignedInException
import o.ChangeObserver
import o.R
import o.ReviewOrderViewHolder
import o.SimpleStoreState
import o.formatDistance
import o.makeInvisible
import o.setDimmedIf

/**
 * Observer for the store state view
 */
class StoreStateObserver(
    private val fragment: ReviewOrderFragment,
    private val holder: ReviewOrderViewHolder
) : ChangeObserver<Any?> {

    override fun onChanged(it: Any?) {
        // A null value matches no branch and changes nothing, while a non-null value of another
        // type throws ClassCastException here.
        when (val result = it as SimpleStoreState?) {
            is SimpleStoreState.Success -> {
                fragment.bindStore(result)
                fragment.handleStoreState(result.storeData)
                fragment.itemNoteChanger.invoke(result.storeData)
                fragment.cartAdapter.submitList(result.items)
                holder.progressBar.visibility =
                    if (result.isLoading) View.VISIBLE else View.GONE
                val storeName = result.storeName
                if (storeName != null) {
                    holder.subtitleView.text = fragment.getString(
                        R.string.storeName,
                        storeName,
                        result.storeAddress.orEmpty()
                    )
                } else {
                    // Clearing the text keeps an earlier store's subtitle from staying on screen
                    // when no name arrives.
                    holder.subtitleView.text = ""
                }
                val distance = fragment.context?.formatDistance(result.distance)
                val baseCopy =
                    if (distance != null && result.distance >= 0) {
                        fragment.getString(
                            R.string.core_extra_total,
                            distance
                        )
                    } else {
                        fragment.getString(R.string.core_extra)
                    }
                val actionButton = fragment.views.actionButton
                actionButton.text = baseCopy
                // With no presenter state the button is hidden; otherwise it is dimmed when the
                // store is closed, too far, or EventBuilder returns true.
                when (val state = fragment.presenter.state) {
                    null -> actionButton.makeInvisible()
                    else -> {
                        actionButton.setDimmedIf { !result.isOpen || result.isTooFar || EventBuilder(state, result) }
                    }
                }
            }
            is SimpleStoreState.Failure -> {
                when (result.error) {
                    is UserNotSignedInException -> fragment.ensureMenuShown()
                }
                // This runs for every failure, not only the signed-out case.
                holder.progressBar.makeInvisible()
            }
            is SimpleStoreState.Loading -> fragment.onCartItemRemoved()
        }
    }
}
