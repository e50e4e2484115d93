/*
 * Holds a rewards status as a Realm object and turns it into the shared RewardsStatus model.
 * Scalar points, level and date fields are copied across one to one, the stored level list becomes
 * a plain list, and coupons and offers are reduced to their identifiers. A null current level is
 * replaced rather than passed on, while the two dates stay nullable.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import common.RewardsStatus
import util.orZero
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Every property has a default, so Realm can create the object with no arguments and then fill the
 * fields in.
 */
class RewardsStatusEntity : RealmObject {
    var currentLevel: String? = null
    
    /**
     * Dates are kept as strings and passed through unparsed, so a null date reaches RewardsStatus
     * as null.
     */
    var reevaluationDate: String? = null
    
    var cardHolderSinceDate: String? = null
    
    var pointsTotal: Float = 0f
    
    var pointsNeededForNextLevel: Float = 0f
    var maxPointsToLevel: Float = 0f
    
    var pointsNeededForNextFreeReward: Float = 0f
    
    var pointsNeededForReevaluation: Float = 0f
    
    var pointsNeededForCurrentTierThreshold: Float = 0f
    
    var pointsEarnedTowardNextFreeReward: Float = 0f
    
    var tierPointsExitThreshold: Float = 0f
    
    var tierPointsReevaluationThreshold: Float = 0f
    
    var tierPointsFreeItemThreshold: Float = 0f
    
    /**
     * Realm-managed lists; toRewardsStatus copies them into plain Kotlin lists, so the result does
     * not hold these RealmLists.
     */
    var availableLevels: RealmList<String> = realmListOf()
    
    var coupons: RealmList<CouponEntity> = realmListOf()
    
    var offers: RealmList<CouponOfferEntity> = realmListOf()
    
    /**
     * Builds the result from the current field values with no side effects. Coupon status must
     * match "Active" or "Available" exactly, case included: for three coupons with statuses
     * Active, Expired and Available, two codes come out, in stored order.
     */
    fun toRewardsStatus(): RewardsStatus {
        val currentLevelStr = currentLevel ?: ""
        val reevaluationDateStr = reevaluationDate
        val cardHolderSinceDateStr = cardHolderSinceDate
        val pointsTotalFloat = pointsTotal.orZero()
        val pointsNeededForNextLevelFloat = pointsNeededForNextLevel.orZero()
        val pointsNeededForNextFreeRewardFloat = pointsNeededForNextFreeReward.orZero()
        val pointsNeededForReevaluationFloat = pointsNeededForReevaluation.orZero()
        val pointsNeededForCurrentTierThresholdFloat = pointsNeededForCurrentTierThreshold.orZero()
        val pointsEarnedTowardNextFreeRewardFloat = pointsEarnedTowardNextFreeReward.orZero()
        val tierPointsExitThresholdFloat = tierPointsExitThreshold.orZero()
        val tierPointsReevaluationThresholdFloat = tierPointsReevaluationThreshold.orZero()
        val tierPointsFreeItemThresholdFloat = tierPointsFreeItemThreshold.orZero()
        
        val availableLevelsList = availableLevels.toList()
        
        // Map coupons - include only ACTIVE or AVAILABLE coupons
        val couponsList = coupons
            .filter { coupon ->
                coupon.status == "Active" || coupon.status == "Available"
            }
            .map { coupon ->
                coupon.code
            }
        
        // Offers are not filtered; each one contributes its storeOfferId, in order.
        val offersList = offers
            .map { offer ->
                offer.storeOfferId
            }
        
        return RewardsStatus(
            currentLevel = currentLevelStr,
            reevaluationDate = reevaluationDateStr,
            cardHolderSinceDate = cardHolderSinceDateStr,
            pointsTotal = pointsTotalFloat,
            pointsNeededForNextLevel = pointsNeededForNextLevelFloat,
            pointsNeededForNextFreeReward = pointsNeededForNextFreeRewardFloat,
            pointsNeededForReevaluation = pointsNeededForReevaluationFloat,
            pointsNeededForCurrentTierThreshold = pointsNeededForCurrentTierThresholdFloat,
            pointsEarnedTowardNextFreeReward = pointsEarnedTowardNextFreeRewardFloat,
            tierPointsExitThreshold = tierPointsExitThresholdFloat,
            tierPointsReevaluationThreshold = tierPointsReevaluationThresholdFloat,
            tierPointsFreeItemThreshold = tierPointsFreeItemThresholdFloat,
            availableLevels = availableLevelsList,
            coupons = couponsList,
            offers = offersList
        )
    }

    /**
     * An empty companion still gives a target for extension functions declared on the companion.
     */
    companion object
}
