/*
 * Exposes RewardsStatusEntity.coupons as a singleton mutable property reference. Code that is
 * handed this object can read or replace an entity's coupon list through the untyped get and set
 * pair.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.coupons]. */
internal object CouponsProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "onGetStatsCompleted",
            "onTransact()Lio/realm/kotlin/types/RealmList;",
            0
    ) {
    /**
     * The receiver cast throws ClassCastException for any object that is not a
     * RewardsStatusEntity, and a null receiver fails the same cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).coupons

    /**
     * The generic cast checks only that the value is a RealmList, because the CouponEntity element
     * type is erased at run time and is not verified here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).coupons = value as RealmList<CouponEntity>
    }
}
