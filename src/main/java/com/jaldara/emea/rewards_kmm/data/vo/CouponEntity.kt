/*
 * Stores a coupon as a Realm object with nullable string fields and converts it into the domain
 * Coupon, passing both date strings, possibly null, to DateSerializer.parse.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import com.jaldara.emea.domain.models.rewards.Coupon
import common.DateSerializer

public open class CouponEntity : RealmObject {

  public var code: String? = ""

  public var name: String? = ""

  public var status: String? = ""

  public var expirationDate: String? = null

  public var posCouponCode: String? = ""

  public var url: String? = null

  public var lastRedemptionDate: String? = null

  /**
   * Arguments go to Coupon by position, so their order must match its constructor; null text
   * fields, url included, become empty strings.
   */
  public fun toCoupon(): Coupon {
    return Coupon(
        code ?: "",
        name ?: "",
        status ?: "",
        DateSerializer.parse(expirationDate),
        posCouponCode ?: "",
        url ?: "",
        DateSerializer.parse(lastRedemptionDate)
    )
  }
}
