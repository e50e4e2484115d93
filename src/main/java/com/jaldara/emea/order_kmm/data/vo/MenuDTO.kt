/*
 * Turns a deserialized menu payload into a MenuWithSizes for one category, mapping its items and
 * merging size and bean translations.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import shared.MenuCategory

@Serializable
data class MenuDTO(
    val rootEntities: List<Long>? = null,
    val entities: List<MenuItemDTO>? = null,
    val sizes: Map<String, SizeTranslationDTO?>? = null,
    val beans: Map<String, SizeTranslationDTO?>? = null
) {
    /**
     * Null entities give an empty menu. Codes whose translation is null are dropped, and when a
     * code is in both maps the beans entry wins, because the right-hand map overrides in plus.
     */
    fun toSection(category: MenuCategory): MenuWithSizes = MenuWithSizes(
        menu = entities?.map { it.toEntity(category, rootEntities ?: emptyList()) }
            ?.linkChildren().orEmpty(),
        sizes = (
            sizes.orEmpty() + beans.orEmpty()
        ).mapNotNull { (code, translation) -> translation?.let { code to it } }.toMap()
    )
}
