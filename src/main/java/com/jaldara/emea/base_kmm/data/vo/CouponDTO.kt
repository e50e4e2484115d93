/*
 * Carries a coupon as nullable strings for serialization and Parcelable transfer, and maps it to
 * the domain Coupon with dates parsed by DateSerializer.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.jaldara.emea.domain.models.rewards.Coupon
import common.DateSerializer

@kotlinx.parcelize.Parcelize
@Serializable
data class CouponDTO(
    val couponCode: String? = null,
    val name: String? = null,
    @JvmField
    val status: String? = null,
    val expirationDate: String? = null,
    val posCouponCode: String? = null,
    @JvmField
    val url: String? = null,
    @JvmField
    val lastRedemptionDate: String? = null
) : Parcelable {
    // Missing values become empty strings.
    fun toPosition(): Coupon {
        // Arguments are positional, so reordering fields here or in Coupon silently swaps
        // same-typed strings; dates reach DateSerializer.parse possibly null.
        return Coupon(
            couponCode ?: "",
            name ?: "",
            status ?: "",
            DateSerializer.parse(expirationDate),
            posCouponCode ?: "",
            url ?: "",
            DateSerializer.parse(lastRedemptionDate)
        )
    }
}
