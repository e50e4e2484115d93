/*
 * Describes a product's translation in one language, with every field nullable, and compares
 * instances by value over all four fields. toEntity converts it into a ProductTranslationEntity,
 * replacing each null with an empty string or empty list so that the entity gets no nulls. It also
 * stores a diacritic-free copy of the name alongside the original.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import common.TextNormalizer
import io.realm.kotlin.ext.toRealmList

@Serializable
class ProductTranslationDTO(
    val language: String? = null,
    val name: String? = null,
    @JvmField val description: String? = null,
    @JvmField val allergens: List<String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductTranslationDTO) return false

        if (language != other.language) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (allergens != other.allergens) return false

        return true
    }

    /**
     * Null fields add 0, so two instances that equals treats as equal always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = language?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (allergens?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductTranslationDTO(language=$language, name=$name, description=$description, allergens=$allergens)"
    }

    fun toEntity(): ProductTranslationEntity {
        return ProductTranslationEntity().apply {
            language = this@ProductTranslationDTO.language ?: ""
            name = this@ProductTranslationDTO.name ?: ""
            // Normalises the same fallback value that name receives, so both fields derive from
            // one source.
            diacriticName = TextNormalizer.removeDiacritics(this@ProductTranslationDTO.name ?: "")
            description = this@ProductTranslationDTO.description ?: ""
            // Null allergens become an empty list, which is then converted into the RealmList the
            // entity field holds.
            allergens = (this@ProductTranslationDTO.allergens ?: emptyList()).toRealmList()
        }
    }
}
