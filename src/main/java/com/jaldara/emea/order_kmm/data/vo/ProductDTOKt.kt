/*
 * Builds a TranslationDTO map from product translation DTOs, starting with a "default" entry and
 * adding one entry per language whose selected text is not blank.
 */
package com.jaldara.emea.order_kmm.data.vo

fun List<ProductTranslationDTO>.toDtoTranslation(
    default: String,
    selector: ProductTranslationDTO.() -> String = { name.orEmpty() }
): TranslationDTO {
    val map = mutableMapOf("default" to default).apply {
        this@toDtoTranslation.forEach {
            if (selector(it).isBlank().not()) {
                put(it.language.orEmpty(), selector(it))
            }
        }
    }
    return TranslationDTO(map)
}
