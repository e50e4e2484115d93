/*
 * Reward coupon record serializable with kotlinx.serialization, with both dates handled by
 * DateSerializer, and also java.io.Serializable. Equality, hashing and text form cover all seven
 * fields.
 */
package com.jaldara.emea.domain.models.rewards

import common.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
class Coupon(
    @JvmField
    val code: String,
    @JvmField
    val name: String,
    @JvmField
    val status: String,
    @JvmField
    @Serializable(with = DateSerializer::class)
    val expirationDate: Date?,
    @JvmField
    val posCouponCode: String,
    @JvmField
    val url: String?,
    @JvmField
    @Serializable(with = DateSerializer::class)
    val lastRedemptionDate: Date?
) : java.io.Serializable {

    /**
     * The nullable dates and url count as equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (expirationDate != other.expirationDate) return false
        if (posCouponCode != other.posCouponCode) return false
        if (url != other.url) return false
        if (lastRedemptionDate != other.lastRedemptionDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        // Each null nullable field contributes 0, so coupons that are equal with null dates or url
        // still hash the same.
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + posCouponCode.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (lastRedemptionDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Coupon(code=$code, name=$name, status=$status, expirationDate=$expirationDate, posCouponCode=$posCouponCode, url=$url, lastRedemptionDate=$lastRedemptionDate)"
    }
}
