/*
 * Forwards each AutoReloadState value it receives to the fragment's applyEnabledState.
 */
package com.jaldara.emea.cards.autoReload

import common.AutoReloadState
import common.ChangeObserver

class AutoReloadObserver(private val fragment: AutoReloadBottomSheetFragment) : ChangeObserver<AutoReloadState> {

    override fun onChanged(value: AutoReloadState) {
        fragment.applyEnabledState(value)
    }
}
