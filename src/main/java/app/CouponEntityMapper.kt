/*
 * Builds a new CouponEntity from a Coupon by copying its id, title, code, expiration date,
 * description, url and password, one property at a time.
 */
package app

import com.jaldara.emea.history_kmm.data.vo.CouponEntity

object CouponEntityMapper {
    @JvmStatic
    fun toCouponEntity(input: Coupon) = CouponEntity().apply {
        this.id = input.id
        this.title = input.title
        this.code = input.code
        this.expirationDate = input.expirationDate
        this.description = input.description
        this.url = input.url
        this.password = input.password
    }
}
