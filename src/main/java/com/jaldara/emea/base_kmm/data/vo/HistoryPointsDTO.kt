/*
 * Carries a point type, a promotion name and an optional earned amount, and can travel both
 * through kotlinx serialization and through an Android Parcel. The Parcel form is two strings,
 * then an int marker, then a float only when the marker is nonzero, so writeToParcel and
 * Creator.createFromParcel must keep this same order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class HistoryPointsDTO(
    val pointType: String? = null,
    val promotionName: String? = null,
    val pointsEarned: Float? = null,
):Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryPointsDTO> = Creator()
    }

    class Creator : Parcelable.Creator<HistoryPointsDTO> {
        override fun createFromParcel(source: Parcel): HistoryPointsDTO {
            val kmmPointType = source.readString()
            val kmmPromotionName = source.readString()
            var kmmPointsEarned: Float? = null

            // A non-zero marker means a float value follows
            if (source.readInt() != 0) {
                kmmPointsEarned = source.readFloat()
            }
            return HistoryPointsDTO(pointType = kmmPointType, promotionName = kmmPromotionName, pointsEarned = kmmPointsEarned)
        }

        override fun newArray(size: Int): Array<HistoryPointsDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointType)
        dest.writeString(promotionName)

        // A Float? cannot be written directly as null, so a 1 or 0 marker records presence: 2.5
        // writes 1 then 2.5, while null writes only 0.
        if (pointsEarned != null) {
            dest.writeInt(1)
            dest.writeFloat(pointsEarned)
        } else {
            dest.writeInt(0)
        }
    }
}
