package com.jaldara.emea.order_kmm.data.vo

data class FavouriteProduct(
    val favouriteId: FavouriteProductId,
    val productId: ProductId,
    val sku: String = "",
    val product: ProductBean?,
    val customisations: List<ReceiptProductCustomisation> = listOf(),
) {
    /**
     * A null product gives empty name and nutrition strings instead of failing.
     */
    fun toViewData(): FavouriteProductViewData {
        // One DTO per customisation, in the same order; the name list below is derived from these.
        val productCustomisations = customisations.map {
            ProductCustomisationDTO(
                translations = it.translations,
                type = it.type,
                quantity = it.quantity,
                customisationDrinkSKU = it.customisationDrinkSkuId,
            )
        }
        return FavouriteProductViewData(
            id = favouriteId.value,
            productCommerceToIdsDTO = product?.productCommerceToId.toTranslationDTO(),
            productName = product?.name ?: "",
            productKCAL = product?.nutrition?.servingSize ?: "",
            productSize = product?.nutrition?.energyKCal ?: "",
            productId = productId.value,
            sku = sku,
            dataProductCustomisations = productCustomisations,
            productCustomisationNames = productCustomisations.map { it.name },
        )
    }
}
