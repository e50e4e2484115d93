/*
 * Holds one nearby store's display state and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so adding or reordering a field
 * means changing both together. Enums travel as their names.
 */
package com.jaldara.emea.stores_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.vo.Day
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.StoreFilter

data class NearbyStoreViewData(
    val id: Int,
    val storeNumber: String,
    val selected: Boolean,
    val distance: Float?,
    val isFavourite: Boolean,
    val name: String,
    val latLng: LatLngDTO,
    val today: Day?,
    val openState: NearbyStore.OpenState,
    val mopState: NearbyStore.MopState,
    @JvmField val tableServiceState: NearbyStore.TableServiceState,
    @JvmField val features: List<StoreFilter>
) : Parcelable {

    /**
     * True only for MopState.OPEN; every other state gives false.
     */
    val isMopOpen get() = mopState == NearbyStore.MopState.OPEN
    val isAvailable get() = tableServiceState == NearbyStore.TableServiceState.AVAILABLE

    // Null entries read from the parcel are kept in the feature list, as they were written.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readParcelable(NearbyStoreViewData::class.java.classLoader)!!,
        parcel.readParcelable(NearbyStoreViewData::class.java.classLoader),
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
        arrayListOf<StoreFilter?>().apply {
            // The count read here is the one written from features.size in writeToParcel, followed
            // by that many parcelables.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<StoreFilter>(NearbyStoreViewData::class.java.classLoader))
            }
        } as List<StoreFilter>,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(storeNumber)
        parcel.writeInt(if (selected) 1 else 0)
        // Distance is written as a presence flag and then the value, so 2.5f writes 1 then 2.5,
        // while null writes only 0 and the reader skips the float.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(distance)
        }
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(name)
        parcel.writeParcelable(latLng, flags)
        // today may be null, and the constructor reads it back without a non-null assertion.
        parcel.writeParcelable(today, flags)
        // enumValueOf throws if a written name matches no constant of the enum.
        parcel.writeString(openState.name)
        parcel.writeString(mopState.name)
        parcel.writeString(tableServiceState.name)
        parcel.writeInt(features.size)
        features.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NearbyStoreViewData> {
        override fun createFromParcel(parcel: Parcel): NearbyStoreViewData {
            return NearbyStoreViewData(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<NearbyStoreViewData?> {
            return arrayOfNulls(size)
        }
    }
}
