/*
 * Describes one store with its distance, hours, features, travel times and opening and
 * mobile-order states, in a form that can be both serialized and parcelled. Coordinates are built
 * once at construction, with a missing latitude or longitude becoming 0.0. hasFeature answers
 * filter queries from today's hours for two codes, then from the features list.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NearbyStore(
    var distance: Float,
    var distanceMapCentre: Float? = 0F,
    var isFavourite: Boolean,
    val id: Int,
    val name: String,
    val storeNumber: String,
    val phoneNumber: String?,
    val address: StoreAddress?,
    val latitude: Double?,
    val longitude: Double?,
    @JvmField val features: List<StoreFilter>,
    val hoursNext7Days: List<Day>?,
    val today: Day?,
    val travelTime: Map<TravelType, String> = TravelType.values().associateWith { "" },
    val openState: OpenState,
    val mopState: MopState
) : Parcelable {
    enum class OpenState {
        OPEN_247, OPEN_NOW, CLOSED_NOW, CLOSED_TODAY
    }

    enum class MopState {
        OPEN, CLOSED, UNAVAILABLE
    }

    enum class TableServiceState {
        AVAILABLE, UNAVAILABLE
    }

    // True only for OPEN; CLOSED and UNAVAILABLE both give false.
    fun isMopOpen(): Boolean = MopState.OPEN == this.mopState

    // Not written to the Parcel, but still part of the serialized form
    @kotlin.jvm.Transient
    val coordinates: LatLngDTO = LatLngDTO(
        latitude = latitude ?: 0.0, longitude = longitude ?: 0.0
    )

    @kotlin.jvm.Transient
    var travelTimeFromUserLocation: LatLngDTO? = null

    fun featuresExcludingXo(): List<StoreFilter> {
        return features.filter { it.code != "XO" } // the "XO" feature is not shown to the user
    }

    // Matches codes exactly and case-sensitively. For example, "OPEN_NOW" with a closed or null
    // today still returns true if any feature has code "OPEN_NOW".
    fun hasFeature(filter: String): Boolean {
        if ("OPEN_247" == filter) {
            if (today != null && today.open24hours) {
                return true
            }
        }
        if ("OPEN_NOW" == filter) {
            if (today != null && today.open) {
                return true
            }
        }
        return features.any {
            it.code == filter
        }
    }

    companion object
}
