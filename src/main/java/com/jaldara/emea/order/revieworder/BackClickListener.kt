/*
 * Handles a back click on the review-order screen: blocked with a toast while a selection is
 * pending, otherwise it resets the presenter and routes the presenter's selected state to a
 * fragment handler.
 */
package com.jaldara.emea.order.revieworder

import android.view.View
import common.R.StringIds
import common.ReviewState
import common.showToast

internal class BackClickListener(private val fragment: ReviewOrderFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        onViewClicked(p1)
    }

    fun onViewClicked(view: View) {
        if (fragment.hasSelection()) {
            fragment.context?.showToast(fragment.getString(StringIds.selectionPendingMessage))
            return
        }
        fragment.presenter().resetState()
        // With stores, only loading, failed and menu states are handled; without stores, only
        // store states are handled; anything else does nothing.
        if (fragment.presenter().hasStores()) {
            when (val state = fragment.presenter().selectedState()) {
                is ReviewState.Loading -> fragment.handleLoading(state)
                is ReviewState.Failed -> fragment.handleFailed(state)
                is ReviewState.ShowMenu -> fragment.ensureMenuShown()
                else -> {}
            }
        } else {
            when (val state = fragment.presenter().selectedState()) {
                is ReviewState.Store -> fragment.handleStoreState(state)
                else -> {}
            }
        }
    }
}
