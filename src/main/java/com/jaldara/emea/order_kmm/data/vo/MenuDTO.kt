package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import shared.MenuCategory
import o.MenuMapper
import shared.MenuSection
import shared.SizeMapper

@Serializable
data class MenuDTO(
    val rootEntities: List<Long>? = null,
    val entities: List<MenuItemDTO>? = null,
    val sizes: Map<String, SizeTranslationDTO?>? = null,
    val beans: Map<String, SizeTranslationDTO?>? = null
) {
    /**
     * Null fields become empty results; if sizes and beans share a key, the beans entry replaces
     * the sizes entry.
     */
    fun toSection(category: MenuCategory): MenuSection = MenuSection(
        items = entities?.map { it.toEntity(category, rootEntities ?: emptyList()) }
            ?.let { MenuMapper.mapEntities(it) }.orEmpty(),
        categories = SizeMapper.toSizeMap(
            sizes.orEmpty() + beans.orEmpty()
        )
    )
}
