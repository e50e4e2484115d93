/*
 * Dismisses the fragment once a non-null completion signal arrives; null emissions are ignored.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import androidx.lifecycle.Observer as getLayoutInflater

class ReloadCompletedObserver(private val fragment: ReloadBottomSheetFragment) : getLayoutInflater<Unit?> {
    override fun onChanged(t: Unit?) {
        t ?: return
        fragment.dismissOnSuccess()
    }
}
