/*
 * Realm record of a placed order that toReceipt turns into the Receipt model, with the caller
 * supplying a product lookup by id. Each product line's id goes through that lookup, the found
 * entity becomes a product bean, and the line's stored customisations are mapped against that
 * bean. Missing pricing, store or address become default-constructed model objects.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// A stored order receipt (previous orders); isLocal marks an order placed on this device not yet in the history.
class ReceiptEntity : RealmObject {
    /**
     * Primary key; toReceipt hands it on as the receipt's orderToken.
     */
    @PrimaryKey
    var id: String = ""
    var createdAt: Long = 0
    var isLocal: Boolean = false
    var hasTableService: Boolean = false
    var minimumWait: Int = 0
    var maximumWait: Int = 0
    var orderType: String? = null
    var pricing: ReceiptPricingEntity? = null
    var store: ReceiptStoreEntity? = null
    var products: RealmList<ReceiptProductEntity> = realmListOf()
    var receiptLines: RealmList<String> = realmListOf()

    /** The receipt with each product's details, looked up by product id. */
    fun toReceipt(productLookup: (String) -> ProductEntity?): Receipt = Receipt(
        orderToken = id,
        createdAt = createdAt,
        minimumWait = minimumWait,
        maximumWait = maximumWait,
        pricing = pricing?.toSnapshot() ?: ReceiptPricing(),
        store = store?.let {
            ReceiptStore(it.name, it.storeNumber, it.latitude, it.longitude, it.address?.let { a -> ReceiptAddress(a.streetAddressLine1, a.streetAddressLine2.orEmpty(), a.streetAddressLine3.orEmpty()) } ?: ReceiptAddress())
        } ?: ReceiptStore(),
        products = products.map { line ->
            val bean = line.productId?.let(productLookup)?.toProductBean()
            // With no productId or no lookup hit the bean is null, so product is null and
            // customisations is an empty list.
            ReceiptProduct(
                productId = ProductId(line.productId.orEmpty()),
                sku = line.sku,
                productPrice = line.price,
                product = bean,
                customisations = bean?.toReceiptCustomisations(line.customisations).orEmpty()
            )
        },
        receiptLines = receiptLines.toList(),
        isLocal = isLocal
    )
}
