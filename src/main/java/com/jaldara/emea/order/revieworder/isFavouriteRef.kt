/*
 * Property reference to isFavourite, usable as a function taking NearbyStoreViewData.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

internal val isFavouriteRef = NearbyStoreViewData::isFavourite
