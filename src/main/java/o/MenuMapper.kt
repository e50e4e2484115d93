package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.MenuProduct
import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

fun toProductDtos(products: List<MenuProduct>, locale: String): List<ProductSizeWithBeans> =
    mapProducts(products, locale)

fun buildTranslations(
    rawTranslations: List<MenuTranslationEntity>,
    locale: String
): TranslationDTO {
    // Seeds the "default" key with the locale; a translation whose language is "default" would
    // replace it.
    val map = mutableMapOf<String, String?>("default" to locale)
    for (item in rawTranslations) {
        // Blank translations are skipped so the default stays in effect
        if (item.name.isNotBlank()) {
            // When a language repeats, the last non-blank name wins.
            map[item.language()] = item.name
        }
    }
    return TranslationDTO(map)
}

private fun mapProducts(products: List<MenuProduct>, locale: String): List<ProductSizeWithBeans> {
    // Only products with a default size or at least one size are mapped
    val filtered = products.filter { it.defaultSize() != null || it.sizes().isNotEmpty() }
    return filtered.map { it.toProductSizeWithBeans(locale) }
}

fun attachChildren(menuDtos: List<MenuEntity>): List<MenuEntity> {
    return menuDtos.map { dto ->
        // Each listed id is resolved against the same list and linked as a child
        for (childId in dto.longValues) {
            // Unmatched ids are skipped, duplicate ids link only the first match, and the input
            // entities are modified in place.
            menuDtos.firstOrNull { it.id() == childId }?.let { dto.children.add(it) }
        }
        dto
    }
}
