package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import util.NullDefaults
import o.StoreReceiptMapper

/**
 * Receipt as received from the network; every field is optional, so toEntity must tolerate any of
 * them being absent.
 */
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
    /**
     * Call this before toEntity, otherwise the entity is built with no store.
     */
    fun setNearbyStore(nearbyStore: NearbyStore?) {
        this.nearbyStore = nearbyStore
    }

    // Not part of the serialized form; set separately before mapping.
    @Transient
    private var nearbyStore: NearbyStore? = null
    fun toEntity(): ReceiptEntity {
        val entity = ReceiptEntity()
        // Precedence: the order token's status, then the in-store order id, then the receipt id,
        // and an empty string if all are null.
        val orderId = inStoreOrder?.orderToken()?.status() ?: inStoreOrder?.id() ?: id ?: ""
        entity.setId(orderId)
        // A missing date takes the default, but a malformed one makes Instant.parse throw and
        // aborts the mapping.
        entity.setCreatedAt(NullDefaults.longOrDefault(isoDate?.let { Instant.parse(it).toEpochMilliseconds() }))
        entity.setStore(nearbyStore?.let { StoreReceiptMapper.map(it) })
        entity.setTableService(NullDefaults.intOrDefault(inStoreOrder?.orderToken()?.serviceTime()?.lineLength()))
        entity.setWaitTime(NullDefaults.intOrDefault(inStoreOrder?.orderToken()?.serviceTime()?.waitTime()))

        val pricingEntity = ReceiptPricingEntity()
        pricingEntity.setSubTotalAmount(NullDefaults.doubleOrDefault(basket?.summary()?.totalAmount()))
        pricingEntity.setTotalAmount(NullDefaults.doubleOrDefault(basket?.summary()?.discountAmount()))
        pricingEntity.setDiscountAmount(NullDefaults.doubleOrDefault(basket?.summary()?.discountAmount()))
        pricingEntity.setTaxes(taxes?.map {
            val taxEntity = ReceiptTaxesEntity()
            taxEntity.setClassName(it.counter())
            taxEntity.setLocalTaxRateName(it.localTaxRateName())
            taxEntity
        }?.toRealmList() ?: emptyList<ReceiptTaxesEntity>().toRealmList())
        pricingEntity.setMinimumWait(pointsEarned)
        // The first payment is read, but its value is not used.
        (payments ?: emptyList()).getOrNull(0)?.paymentMethod()
        entity.setPricing(pricingEntity)
        // Items without commerce data are dropped, not stored with blanks.
        val products = basket?.items()?.filter { it.commerce() != null }?.map {
            val productEntity = ReceiptProductEntity()
            productEntity.setKotlinClass(it.commerce()?.serializers() ?: "")
            productEntity.setPointsEarned(NullDefaults.doubleOrDefault(it.price()?.amount()))
            productEntity.setProductId(it.productId())
            val customisationEntity = it.childItems()?.mapNotNull { item ->
                val sku = item.commerce()?.sku() ?: return@mapNotNull null
                val entCust = AppliedCustomisationEntity()
                entCust.setQuantity(NullDefaults.intOrDefault(item.quantity()))
                entCust.setSku(sku)
                entCust
            }?.toRealmList() ?: emptyList<AppliedCustomisationEntity>().toRealmList()
            productEntity.setCustomisations(customisationEntity)
            productEntity
        }?.toRealmList() ?: emptyList<ReceiptProductEntity>().toRealmList()
        entity.setProducts(products)
        // Null lines become empty strings, so line positions are kept.
        entity.setReceiptLines(receiptLines?.map { it.serializers() ?: "" }?.toRealmList() ?: emptyList<String>().toRealmList())
        // A null channel becomes the text "null".
        entity.setOrderType(purchaseChannel.toString())
        return entity
    }
}
