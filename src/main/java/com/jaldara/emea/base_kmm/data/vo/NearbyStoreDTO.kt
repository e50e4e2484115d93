package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and has a default, so a payload missing any key still decodes. An
 * explicit null stays null and is handled by the OrDefault calls below.
 */
@Serializable
data class NearbyStoreDTO(
    val distance: Float? = -1.0f,
    val isFavorite: Boolean? = false,
    val store: StoreDTO? = null
) {

    // Missing store data falls back to empty values or to the closed / unavailable states.
    fun toNearbyStore(searchTerm: String): NearbyStore {
        // distance and distanceKM receive the same value with no unit conversion. searchTerm only
        // feeds the availability check.
        return (store ?: StoreDTO()).toNearbyStore(searchTerm).also {
            it.distance = distance ?: -1.0f
            it.isFavourite = isFavorite ?: false
        }
    }
}
