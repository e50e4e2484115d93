package com.jaldara.emea.features.stores

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

/** Filter predicate for the favourites tab: keeps favourite stores only. */
internal object FavouriteProperty : (NearbyStoreViewData) -> Boolean {
  /**
   * Stores not marked favourite are excluded; with no favourites, nothing passes.
   */
  override fun invoke(data: NearbyStoreViewData): Boolean = data.isFavourite
}
