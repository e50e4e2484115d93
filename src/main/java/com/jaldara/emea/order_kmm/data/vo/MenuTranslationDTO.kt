/*
 * Turns a serializable name translation with optional fields into an entity, storing nulls as
 * empty strings plus a copy of the name with diacritics removed.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import common.TextNormalizer

/**
 * Menu translation of a name into one language.
 */
@Serializable
public data class MenuTranslationDTO(
    public val language: String? = null,
    public val name: String? = null
) {

    fun toEntity(): MenuTranslationEntity {
        val entity = MenuTranslationEntity()

        val languageObj = this.language ?: ""
        entity.language = languageObj

        val nameObj = this.name ?: ""
        entity.name = nameObj

        // Takes nameObj rather than name, so the normalizer never receives null.
        val diacriticName = TextNormalizer.removeDiacritics(nameObj)
        entity.diacriticName = diacriticName

        return entity
    }
}
