/*
 * Parcelable record of a selected inbox message: its id, its index and the total message count.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.jaldara.emea.domain.models.inbox

import android.os.Parcel
import android.os.Parcelable

data class InboxMessageSelectionModel(
    val messageId: String,
    val messageIndex: Int,
    val totalMessageCount: Int
) : Parcelable {

    companion object {
        @JvmStatic
        fun create(
            messageId: String?,
            messageIndex: Int,
            totalMessageCount: Int
        ): InboxMessageSelectionModel {
            // A null id becomes an empty string, so messageId never holds null and the parcel
            // always gets a string.
            return InboxMessageSelectionModel(messageId ?: "", messageIndex, totalMessageCount)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessageSelectionModel> = object : Parcelable.Creator<InboxMessageSelectionModel> {
            override fun createFromParcel(parcel: Parcel): InboxMessageSelectionModel {
                // Reads the id, then the index, then the count, which is the order writeToParcel
                // writes them. Reordering either side would swap the two ints.
                return InboxMessageSelectionModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<InboxMessageSelectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeInt(messageIndex)
        parcel.writeInt(totalMessageCount)
    }
}
