package com.jaldara.emea.order_kmm.data.vo

fun List<MenuProduct>.toProductSizes() = this.selectProductSizes()

private fun List<MenuProduct>.selectProductSizes(): List<ProductSizeWithBeans> =
    this.filter {
        // keep entries that have a product or beans
        it.product != null || it.beans.isNotEmpty()
    }.map { it.toProductSizeWithBeans("") }

/** Convert list of [MenuTranslationEntity] to [TranslationDTO] */
fun List<MenuTranslationEntity>.toTranslationDTO(defaultMessage: String): TranslationDTO =
    TranslationDTO(
        (mapOf("default" to defaultMessage) + filter { it.name.isNotBlank() }.associate {
            // Duplicate languages keep the last name, and a language named "default" replaces the
            // default message.
            it.language to it.name
        })
    )

/** Link menu entries by children */
fun List<MenuEntity>.linkChildren(): List<MenuEntity> = this.map {
    it.apply {
        // Child ids with no matching seqNumber are skipped; entities are changed in place.
        date.mapNotNull { childId -> this@linkChildren.firstOrNull { it.seqNumber == childId } }
            .forEach { this.children.add(it) }
    }
}
