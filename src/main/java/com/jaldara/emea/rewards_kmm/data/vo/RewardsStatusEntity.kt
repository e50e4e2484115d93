package com.jaldara.emea.rewards_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmObject

/**
 * Realm persists this class and needs a no-argument constructor, so every property has a default.
 */
class RewardsStatusEntity : RealmObject {

     var pointsTotal: Float = 0f
     var pointsEarnedTowardNextFreeReward: Float = 0f
     var pointsNeededForCurrentTierThreshold: Float = 0f
     var pointsNeededForNextLevel: Float = 0f
     var maxPointsToLevel: Float = 0f
     var reevaluationDate: String = ""

     /**
      * Realm lists are stored with this object; plain Kotlin lists cannot be persisted.
      */
     var availableLevels = realmListOf<String>()
     var currentLevel: String = ""

    var coupons = realmListOf<CouponEntity>()
}
