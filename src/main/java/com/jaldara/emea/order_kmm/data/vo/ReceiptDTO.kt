/*
 * Converts a serialized receipt payload into a Realm-backed ReceiptEntity with pricing, taxes,
 * products, customisations and receipt line text. Store details are not in the payload, so
 * setNearbyStore must be called before toEntity, or the entity's store stays null. Most missing
 * values become zero, an empty string or an empty Realm list, though pointsEarned and productId
 * can stay null.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ReceiptDTO(
    val id: String? = null,
    val isVoid: Boolean? = null,
    val isoDate: String? = null,
    val orderType: Int? = null,
    val purchaseChannel: String? = null,
    val inStoreOrder: InStoreOrderDTO? = null,
    val basket: BasketDTO? = null,
    val payments: List<ReceiptPaymentDTO>? = null,
    val taxes: List<ReceiptTaxDTO>? = null,
    val receiptLines: List<ReceiptLineDTO>? = null,
    val pointsEarned: Double? = null,
    val tipInfo: ReceiptTipInfoDTO? = null
) {
    fun setNearbyStore(nearbyStore: NearbyStore?) {
        this.nearbyStore = nearbyStore
    }

    // Not part of the serialized form; set separately before mapping.
    @Transient
    private var nearbyStore: NearbyStore? = null
    fun toEntity(): ReceiptEntity {
        val entity = ReceiptEntity()
        // The id is taken from the express order token first, then the check id, then the receipt
        // id, and falls back to an empty string.
        val orderId = inStoreOrder?.expressOrder?.orderToken ?: inStoreOrder?.checkId ?: id ?: ""
        entity.id = orderId
        // The ISO-8601 date becomes epoch milliseconds and a missing date gives 0; a malformed
        // string makes Instant.parse throw and aborts the whole mapping.
        entity.createdAt = isoDate?.let { Instant.parse(it).toEpochMilliseconds() } ?: 0L
        entity.store = nearbyStore?.toReceiptStoreEntity()
        entity.minimumWait = inStoreOrder?.expressOrder?.serviceTime?.minimumWait ?: 0
        entity.maximumWait = inStoreOrder?.expressOrder?.serviceTime?.maximumWait ?: 0

        val pricingEntity = ReceiptPricingEntity()
        // The subtotal is rebuilt as total plus discount, so a total of 8.50 with a discount of
        // 1.50 gives 10.00.
        pricingEntity.subTotalAmount = (basket?.summary?.totalAmount ?: 0.0) + (basket?.summary?.discountAmount ?: 0.0)
        pricingEntity.totalAmount = basket?.summary?.totalAmount ?: 0.0
        pricingEntity.discountAmount = basket?.summary?.discountAmount ?: 0.0
        pricingEntity.taxes = (taxes?.map {
            val taxEntity = ReceiptTaxesEntity()
            taxEntity.amount = it.amount
            taxEntity.localTaxRateName = it.localTaxRateName
            taxEntity
        }?.toRealmList() ?: emptyList<ReceiptTaxesEntity>().toRealmList())
        pricingEntity.pointsEarned = pointsEarned
        // The first payment's tender id is stored on the pricing.
        pricingEntity.tendersId = (payments ?: emptyList()).getOrNull(0)?.tenderId ?: ""
        entity.pricing = pricingEntity
        // Basket items without commerce data are dropped, and child items without a sku are
        // skipped by mapNotNull, so neither gets an entity.
        val products = basket?.items?.filter { it.commerce != null }?.map {
            val productEntity = ReceiptProductEntity()
            productEntity.sku = it.commerce?.sku ?: ""
            productEntity.price = it.price?.amount ?: 0.0
            productEntity.productId = it.commerce?.productId
            val customisationEntity = it.childItems?.mapNotNull { item ->
                val sku = item.commerce?.sku ?: return@mapNotNull null
                val entCust = AppliedCustomisationEntity()
                entCust.quantity = item.quantity ?: 0
                entCust.sku = sku
                entCust
            }?.toRealmList() ?: emptyList<AppliedCustomisationEntity>().toRealmList()
            productEntity.customisations = customisationEntity
            productEntity
        }?.toRealmList() ?: emptyList<ReceiptProductEntity>().toRealmList()
        entity.products = products
        entity.receiptLines = (receiptLines?.map { it.description ?: "" }?.toRealmList() ?: emptyList<String>().toRealmList())
        // A null purchaseChannel is stored as the text "null", since Kotlin's toString on a null
        // reference returns that string.
        entity.orderType = purchaseChannel.toString()
        return entity
    }
}
