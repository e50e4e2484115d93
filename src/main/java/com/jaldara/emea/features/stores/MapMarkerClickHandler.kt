/*
 * Callback taking a bottom sheet state and an optional view that dismisses the sheet through the
 * stores fragment's map view model; both arguments are ignored.
 */
package com.jaldara.emea.features.stores

import android.view.View
import o.BottomSheetState

internal class MapMarkerClickHandler(
	private val storesFragment: StoresFragment,
): (BottomSheetState, View?) -> Unit {

	override operator fun invoke(state: BottomSheetState, view: View?) {
		storesFragment.mapViewModel.dismissSheet()
	}
}
