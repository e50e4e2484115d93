/*
 * Serializable pair of optional store id and nickname, each null when missing from the input.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteStoreDTO(
    val storeId: Int? = null,
    @JvmField val nickName: String? = null
) {
    /**
     * Labels here differ from the property names; storeId prints first, nickName second.
     */
    override fun toString(): String =
        "FavouriteStoreDTO(onGetStatsCompleted=$storeId, b006300630063c0063c=$nickName)"
}
