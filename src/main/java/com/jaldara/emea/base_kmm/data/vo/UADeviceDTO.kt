/*
 * Carries five nullable strings for a user, a device, a channel, a token and an inbox name, and is
 * Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UADeviceDTO(val userId : String?,  val uaDeviceId : String?, val uaChannelId : String?, val notificationToken : String?, val uaInboxUserName : String?) :
    Parcelable
