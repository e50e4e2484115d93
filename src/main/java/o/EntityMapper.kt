/*
 * Turns rewards status data objects into Realm entity objects. The status converter copies its
 * plain fields directly and builds its coupon and offer lists through the list helpers. Those
 * helpers map each element with the single-item converters, and offer details are converted in
 * turn. Each converted list is wrapped with toRealmList before it is assigned to a list field of
 * the entity.
 */
package o

import com.jaldara.emea.rewards_kmm.data.vo.CouponEntity
import com.jaldara.emea.rewards_kmm.data.vo.CouponOfferEntity
import com.jaldara.emea.rewards_kmm.data.vo.OfferDetailsEntity
import com.jaldara.emea.rewards_kmm.data.vo.RewardsStatusEntity
import io.realm.kotlin.ext.toRealmList

fun RewardsStatus.toRewardsStatusEntity() = RewardsStatusEntity().apply {
    currentLevel = this@toRewardsStatusEntity.currentLevel
    reevaluationDate = this@toRewardsStatusEntity.reevaluationDate
    tierPointsExitThreshold = this@toRewardsStatusEntity.tierPointsExitThreshold
    pointsTotal = this@toRewardsStatusEntity.pointsTotal
    pointsNeededForReevaluation = this@toRewardsStatusEntity.pointsNeededForReevaluation
    pointsNeededForNextLevel = this@toRewardsStatusEntity.pointsNeededForNextLevel
    pointsNeededForCurrentTierThreshold = this@toRewardsStatusEntity.pointsNeededForCurrentTierThreshold
    status = this@toRewardsStatusEntity.status
    pointsNeededForNextFreeReward = this@toRewardsStatusEntity.pointsNeededForNextFreeReward
    cardHolderSinceDate = this@toRewardsStatusEntity.cardHolderSinceDate
    pointsEarnedTowardNextFreeReward = this@toRewardsStatusEntity.pointsEarnedTowardNextFreeReward
    additionalInfo = this@toRewardsStatusEntity.additionalInfo
    // Available levels are copied into a RealmList as they are, with no per-element conversion.
    availableLevels = this@toRewardsStatusEntity.availableLevels.toRealmList()
    // Coupons are first mapped to entities and then wrapped, so an empty source list yields an
    // empty RealmList.
    coupons = this@toRewardsStatusEntity.coupons.toCouponEntities().toRealmList()
    couponOffers = this@toRewardsStatusEntity.couponOffers.toCouponOfferEntities().toRealmList()
}

fun List<CouponDto>.toCouponEntities(): List<CouponEntity> {
    // One entity per DTO, in the same order; an empty list gives an empty result.
    return this.map { it.toCouponEntity() }
}

fun CouponDto.toCouponEntity() = CouponEntity().apply {
    code = this@toCouponEntity.code
    posCouponCode = this@toCouponEntity.posCouponCode
    status = this@toCouponEntity.status
    expirationDate = this@toCouponEntity.expirationDate
    url = this@toCouponEntity.url
    objectReference = this@toCouponEntity.objectReference
    fields = this@toCouponEntity.fields
}

fun List<CouponOfferDto>.toCouponOfferEntities(): List<CouponOfferEntity> {
    return this.map { it.toCouponOfferEntity() }
}

fun CouponOfferDto.toCouponOfferEntity() = CouponOfferEntity().apply {
    rootOfferId = this@toCouponOfferEntity.rootOfferId
    sequenceCounter = this@toCouponOfferEntity.sequenceCounter
    // The nested details get their own entity rather than being copied as the DTO.
    offerDetails = this@toCouponOfferEntity.offerDetails.toOfferDetailsEntity()
}

fun OfferDetailsDto.toOfferDetailsEntity() = OfferDetailsEntity().apply {
    // Only classKind is carried over to the details entity.
    classKind = this@toOfferDetailsEntity.classKind
}
