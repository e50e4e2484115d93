/*
 * Pushes each MapStore update into the stores fragment in a fixed order: camera state, optional
 * centring on the map target, store list, selected-state camera, focus on the selected store, then
 * the selection binding.
 */
package com.jaldara.emea.features.stores

import common.DataObserver
import o.MapStore

class StoreCollectionObserver<T>(
	private val storesFragment: StoresFragment,
): DataObserver<T> {

	/**
	 * The generic value is cast to MapStore, so any other type throws ClassCastException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun onChanged(t: T) {
		(t as MapStore).apply {
			storesFragment.applyCameraState(cameraState())

			mapView().target?.also {
				// zoom level used when centring the map on the target
				storesFragment.storeMarkerLayer.moveCamera(it, 15.0f)
			}

			storesFragment.forwardStoreList(storeList())
			storesFragment.applyCameraState(selectedState())
			// With no selected store, focusing is skipped but bindStoreSelection still runs with
			// null.
			selectedStore()?.also {
				storesFragment.storeMarkerLayer.focusStore(it.location())
			}
			storesFragment.bindStoreSelection(selectedStore())
		}
	}

}
