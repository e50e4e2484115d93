/*
 * Carries an optional href and token, serializable with kotlinx.serialization and passed between
 * Android components as a Parcelable whose two strings are written and read in one fixed order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SessionDTO(
    val href: String? = null,
    @JvmField val token: String? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads values back by position, so this href-then-token order must match its
     * constructor arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
        parcel.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionDTO> = object : Parcelable.Creator<SessionDTO> {
            override fun createFromParcel(parcel: Parcel): SessionDTO {
                return SessionDTO(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SessionDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
