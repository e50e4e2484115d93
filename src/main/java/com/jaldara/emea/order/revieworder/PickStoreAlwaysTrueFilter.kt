/*
 * Store filter that accepts every nearby store entry.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

internal object PickStoreAlwaysTrueFilter : (NearbyStoreViewData?) -> Boolean {
    /**
     * The argument is ignored, so null data passes too.
     */
    override fun invoke(data: NearbyStoreViewData?) = true
}
