/*
 * Converts one purchased line item into the order summary product and the previous-order product
 * view. When product details are absent, the sku is wrapped as the title and image, serving size
 * and calories fall back to empty strings.
 */
package com.jaldara.emea.order_kmm.data.vo

data class ReceiptProduct(
    val productId: ProductId = ProductId(""),
    val sku: String = "",
    val productPrice: Double = 0.0,
    val product: ProductBean?,
    val customisations: List<ReceiptProductCustomisation> = emptyList()
) {

    fun toProduct(): OrderSummaryViewData.Product {
        return OrderSummaryViewData.Product(
            productId = productId,
            title = product?.name ?: TranslationDTO(sku),
            servingSize = product?.nutrition?.servingSize.orEmpty(),
            price = productPrice
        )
    }

    /**
     * Customisations are mapped to DTOs once, and that list feeds both the customisations field
     * and the label. The label is their display titles joined by newlines, and an empty list gives
     * an empty label with customisationsVisible false. isFavourite is always false here.
     */
    fun toReceiptProductViewData(): PreviousOrderViewData.ReceiptProductViewData {
        val cachedCustomisations = customisations.map {
            ProductCustomisationDTO(
                title = it.getTitle(),
                type = it.getType(),
                quantity = it.getQuantity(),
                sku = it.getSku()
            )
        }
        return PreviousOrderViewData.ReceiptProductViewData(
            name = product?.name ?: TranslationDTO(sku),
            productImage = product?.image.orEmpty(),
            price = productPrice,
            servingSize = product?.nutrition?.servingSize.orEmpty(),
            calories = product?.nutrition?.energyKCal.orEmpty(),
            productId = productId,
            sku = sku,
            isFavourite = false,
            customisations = cachedCustomisations,
            customisationsVisible = customisations.isNotEmpty(),
            customisationLabel = cachedCustomisations.joinToString("\n") {
                it.displayTitle()
            }
        )
    }
}
