/*
 * Holds a saved favourite with its product and receipt customisations, and flattens it into view
 * data for display.
 */
package com.jaldara.emea.order_kmm.data.vo

data class FavouriteProduct(
    val favouriteId: FavouriteProductId,
    val productId: ProductId,
    val sku: String = "",
    val product: ProductBean?,
    val customisations: List<ReceiptProductCustomisation> = listOf(),
) {
    fun toViewData(): FavouriteProductViewData {
        // Each receipt customisation is copied into a DTO, so one list feeds both the
        // customisations and the labels derived from it.
        val productCustomisations = customisations.map {
            ProductCustomisationDTO(
                title = it.getTitle(),
                type = it.getType(),
                quantity = it.getQuantity(),
                sku = it.getSku(),
            )
        }
        // When product is null, the name, image, serving size and calories fall back to empty
        // values instead of failing.
        return FavouriteProductViewData(
            favouriteId = favouriteId,
            name = product?.name ?: TranslationDTO(""),
            productImage = product?.image ?: "",
            servingSize = product?.nutrition?.servingSize ?: "",
            calories = product?.nutrition?.energyKCal ?: "",
            productId = productId,
            sku = sku,
            customisations = productCustomisations,
            customisationLabel = productCustomisations.map { it.displayTitle() },
        )
    }
}
