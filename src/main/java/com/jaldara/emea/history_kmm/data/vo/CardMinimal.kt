/*
 * A card id paired with a changeable nickname, usable with kotlinx serialization and as an Android
 * Parcelable.
 */
package com.jaldara.emea.history_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CardMinimal(
    val cardId: String,
    var cardNickname: String,
) : Parcelable
