/*
 * Parcelable DTO holding an optional required action and an optional card balance; its JSON is
 * handled by ReloadChallengePossibilitySerializer rather than a generated serializer.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = ReloadChallengePossibilitySerializer::class)
data class ReloadChallengePossibilityDTO(
    val challenge: RequiredActionDTO?,
    val cardBalanceVO: CardBalanceDTO?
) : Parcelable
