/*
 * Holds one store record with nullable fields and turns it into a NearbyStore. toNearbyStore
 * copies the fields across and fills in two derived states: an open state from today's hours, and
 * a mobile-ordering state from the address, the feature list and xopState. Both compute methods
 * read only the fields, so they can be called at any time.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.vo.NearbyStore.MopState
import com.jaldara.emea.base_kmm.data.vo.NearbyStore.OpenState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import util.NullSafeUnboxer

@Serializable
@Parcelize
data class StoreDTO(
    val id: Int? = 0,
    val name: String? = null,
    val storeNumber: String? = null,
    val phoneNumber: String? = null,
    val address: StoreAddressDTO? = null,
    val coordinates: LatLngDTO? = null,
    val features: ArrayList<StoreFeatureDTO>? = null,
    val hoursNext7Days: ArrayList<DayDTO>? = null,
    val today: DayDTO? = null,
    @JvmField val xopState: String? = null
) : Parcelable {

    fun computeOpenState(): OpenState =
        when {
            // A missing day gives CLOSED_TODAY, so a store with no hours data never counts as
            // open.
            null == today -> OpenState.CLOSED_TODAY
            // The 24/7 flag is checked before isOpen, so OPEN_247 wins even when isOpen is false.
            today.is247 == true -> OpenState.OPEN_247
            today.isOpen == true -> OpenState.OPEN_NOW
            else -> OpenState.CLOSED_NOW
        }

    // Mobile ordering is only offered for the store matching the given address id.
    fun computeMopState(addressId: String): MopState {
        // Compares countryCode, not an id field; a null address makes this false, giving
        // UNAVAILABLE.
        val isAddressUsed = address?.countryCode == addressId
        val hasXopFeature = features?.any { it.code == XO_FEATURE_CODE } == true
        val isXopAvailable = xopState == XO_AVAILABLE_STATE
        val isOpen = today?.isOpen == true
        return when {
            !isAddressUsed -> MopState.UNAVAILABLE
            // All three must hold: an XO store marked available but closed today gives CLOSED.
            hasXopFeature && isXopAvailable && isOpen -> MopState.OPEN
            else -> MopState.CLOSED
        }
    }

    /**
     * A null features list becomes an empty list, but null hoursNext7Days stays null.
     */
    fun toNearbyStore(addressId: String): NearbyStore =
        NearbyStore(
            0.0f,
            0.0f,
            false,
            id = NullSafeUnboxer.unbox(id),
            name = name.orEmpty(),
            storeNumber = this.storeNumber.orEmpty(),
            phoneNumber = phoneNumber,
            address = address?.toStoreAddress(),
            latitude = coordinates?.latitude,
            longitude = coordinates?.longitude,
            features = features.orEmpty().map { it.toStoreFilter() },
            hoursNext7Days = hoursNext7Days?.map { it.toDay() },
            today = this.today?.toDay(),
            openState = computeOpenState(),
            mopState = computeMopState(addressId)
        )

    companion object {
        private const val XO_FEATURE_CODE = "XO"
        private const val XO_AVAILABLE_STATE = "available"
    }
}
