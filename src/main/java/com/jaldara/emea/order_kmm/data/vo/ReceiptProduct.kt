package com.jaldara.emea.order_kmm.data.vo

/**
 * product has no default and may be null. Its title, URL, serving size and protein then fall back
 * to empty values.
 */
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
            title = titleAsTranslationDTO(product?.title),
            servingSize = product?.nutrition?.getServingSize().orEmpty(),
            price = productPrice
        )
    }

    fun toReceiptProductViewData(): PreviousOrderViewData.ReceiptProductViewData {
        // Mapped once so the DTO list and the summary text always match.
        val cachedCustomisations = customisations.map {
            ProductCustomisationDTO(
                title = it.getTitle(),
                type = it.getType(),
                quantity = it.getQuantity(),
                sku = it.getSku()
            )
        }
        return PreviousOrderViewData.ReceiptProductViewData(
            productTitle = titleAsTranslationDTO(product?.title),
            productUrl = product?.url.orEmpty(),
            price = productPrice,
            productCalories = product?.nutrition?.getServingSize().orEmpty(),
            productProtein = product?.nutrition?.protein.orEmpty(),
            productId = productId,
            sku = sku,
            isCupSleeve = false,
            productCustomisationDTOs = cachedCustomisations,
            isCustomised = customisations.isNotEmpty(),
            isEModifierApplied = true,
            orderCustomisationSummaryViewData = cachedCustomisations.joinToString("\n") {
                // One customisation per line; an empty list gives an empty string.
                it.toDisplayString()
            }
        )
    }
}
