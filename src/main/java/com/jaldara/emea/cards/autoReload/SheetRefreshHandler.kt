/*
 * Ignores the view it receives and calls the fragment's refreshSheet on each invocation.
 */
package com.jaldara.emea.cards.autoReload

import android.view.View

class SheetRefreshHandler(private val fragment: AutoReloadBottomSheetFragment) : (View) -> Unit {
    override fun invoke(receiver: View) {
        fragment.refreshSheet()
    }
}
