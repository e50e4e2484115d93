package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable
import util.toBooleanOrDefault
import util.toFloatOrDefault
import util.toIntOrDefault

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
        return NearbyStore(
            distance = distance.toFloatOrDefault(),
            distanceKM = distance.toFloatOrDefault(),
            isFavorite = isFavorite.toBooleanOrDefault(),
            storeNumber = store?.storeNumber().toIntOrDefault(),
            name = store?.name().orEmpty(),
            city = store?.city().orEmpty(),
            street = store?.street().orEmpty(),
            mapUrl = store?.address()?.toStoreAddress(),
            latitude = store?.coordinates()?.latitude,
            longitude = store?.coordinates()?.longitude,
            features = store?.features().orEmpty().map { it.toStoreFeature() },
            storeHours = store?.storeHours()?.map { it.toDay() },
            holidayWorkingHour = store?.holidayWorkingHour()?.toDay(),
            currentCloseOpen = store?.currentCloseOpen() ?: NearbyStore.OpeningStatus.CLOSED_TODAY,
            currentAvailability = store?.availability(searchTerm)
                ?: NearbyStore.Availability.UNAVAILABLE,
            provider = store?.provider() ?: NearbyStore.Provider.UNAVAILABLE
        )
    }
}
