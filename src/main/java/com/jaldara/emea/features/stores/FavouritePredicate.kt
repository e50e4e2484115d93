package com.jaldara.emea.features.stores

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

/** Accepts every store; used as the filter of the nearby tab. */
internal object FavouritePredicate : (NearbyStoreViewData) -> Boolean {
  /**
   * Always true, so the nearby tab keeps every store, favourite or not.
   */
  override fun invoke(data: NearbyStoreViewData): Boolean = true
}
