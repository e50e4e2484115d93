/*
 * A single chosen customisation on a receipt product.
 */
package com.jaldara.emea.order_kmm.data.vo

/**
 * Fields are private and can only be read through the getters that ReceiptProduct uses.
 */
data class ReceiptProductCustomisation(
    private val title: TranslationDTO,
    private val type: CustomisationCodeDTO,
    private val quantity: Int,
    private val sku: String
) {
    fun getTitle(): TranslationDTO = title

    fun getType(): CustomisationCodeDTO = type

    fun getQuantity(): Int = quantity

    fun getSku(): String = sku
}
