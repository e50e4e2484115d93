/*
 * Carries a message id and two integers across Android Parcel boundaries, comparing models by
 * value over all three fields. writeToParcel writes the id, rotation and sortOrder in that order,
 * and Creator.readModel reads them back in the same order, so the two must change together. The
 * companion's create turns a null id into an empty string for the non-null constructor.
 */
package com.jaldara.emea.data.models.inbox

import android.os.Parcel
import android.os.Parcelable

class InboxMessageSelectionModel(
    val messageId: String,
    val rotation: Int,
    val sortOrder: Int
) : Parcelable {

    /** The message's place in the inbox (zero-based) and the inbox's size, as the message page shows them. */
    val position: Int get() = rotation
    /**
     * Both accessors only return the stored rotation and sortOrder, so they hold no state of their
     * own.
     */
    val count: Int get() = sortOrder

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessageSelectionModel> = InboxMessageSelectionModel.Creator()

        /** Builds a model, treating a missing message id as an empty one. */
        @JvmStatic
        fun create(messageId: String?, rotation: Int, sortOrder: Int): InboxMessageSelectionModel {
            return InboxMessageSelectionModel(messageId.orEmpty(), rotation, sortOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.messageId)
        dest.writeInt(this.rotation)
        dest.writeInt(this.sortOrder)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is InboxMessageSelectionModel -> return false
            messageId != other.messageId -> return false
            rotation != other.rotation -> return false
            sortOrder != other.sortOrder -> return false
            else -> return true
        }
    }

    /**
     * Hashes the same fields equals compares, so equal models hash alike: hash = idHash*961 +
     * rotation*31 + sortOrder.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + rotation
        result = 31 * result + sortOrder
        return result
    }

    override fun toString(): String {
        return "InboxMessageSelectionModel(onGetStatsCompleted=$messageId, b006300630063c0063c=$rotation, IPackageStatsObserver\$Stub=$sortOrder)"
    }


    class Creator : Parcelable.Creator<InboxMessageSelectionModel> {
        override fun createFromParcel(dest: Parcel): InboxMessageSelectionModel {
            return readModel(dest)
        }

        fun readModel(dest: Parcel): InboxMessageSelectionModel {
            // The id is written from a non-null property, so the !! fails only on a Parcel not
            // filled by writeToParcel.
            val messageId = dest.readString()!!
            val rotation = dest.readInt()
            val sortOrder = dest.readInt()

            return InboxMessageSelectionModel(messageId, rotation, sortOrder)
        }

        override fun newArray(size: Int): Array<InboxMessageSelectionModel?> {
            return newModelArray(size)
        }

        /**
         * The array starts all null, for the caller to fill.
         */
        fun newModelArray(size: Int): Array<InboxMessageSelectionModel?> {
            return arrayOfNulls(size)
        }
    }


}
