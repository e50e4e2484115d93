package com.jaldara.emea.order_kmm.data.vo

import common.TextNormalizer
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import o.MenuQuery
import java.util.Locale

@Serializable
data class MenuItemDTO(
    val type: String? = null,
    val name: String? = null,
    val children: List<Long>? = null,
    val seqNumber: Long? = null,
    val translations: List<MenuTranslationDTO>? = null,
    val sku: String? = null,
    val productId: String? = null,
    val default: Boolean? = null,
    val sizes: Map<String, SizedMenuItemDTO>? = null,
    val defaultSize: String? = null,
    val defaultBean: String? = null,
    val sizeType: String? = null,
    val imageUrl: String? = null,
    val outOfStock: Boolean? = null
) {
    fun toEntity(query: MenuQuery, children: List<Long>) = MenuEntity().apply {
        productId = this@MenuItemDTO.productId ?: ""
        type = this@MenuItemDTO.type ?: ""
        name = this@MenuItemDTO.name ?: ""
        diacriticName = TextNormalizer.removeDiacritics(this@MenuItemDTO.name ?: "")
        // Child entities start empty; the raw child ids are kept in childrenItems instead.
        this.children = realmListOf()
        childrenItems = (this@MenuItemDTO.children ?: emptyList()).toRealmList()
        translations =
            this@MenuItemDTO.translations?.map { it.toEntity() }?.toRealmList() ?: realmListOf()
        // A missing seqNumber becomes -1, so root below is also -1 unless the parent lists -1. The
        // id stays the drawn one: the same entry may stand in several menus.
        seqNumber = this@MenuItemDTO.seqNumber ?: -1L
        sku = this@MenuItemDTO.sku
        default = this@MenuItemDTO.default == true
        // Each size (and bean) holds a placeholder product carrying only its product id; the
        // stored product replaces it when the menu is saved. Without sizes, a single entry
        // carrying the product id is used.
        sizes = this@MenuItemDTO.sizes?.map { (sizeId, item) ->
            MenuProduct().apply {
                size = sizeId
                product = item.itemCode?.let { code -> ProductEntity().apply { productId = code } }
                beans = item.options.orEmpty().map { (bean, code) ->
                    MenuBeanProduct().apply {
                        this.bean = bean
                        product = ProductEntity().apply { productId = code }
                    }
                }.toRealmList()
            }
        }?.toRealmList() ?: this@MenuItemDTO.productId?.let { productId ->
            realmListOf(MenuProduct().apply { product = ProductEntity().apply { this.productId = productId } })
        } ?: realmListOf()
        // Locale.ROOT keeps the lowercased keys the same whatever the device locale.
        defaultSize = this@MenuItemDTO.defaultSize?.lowercase(Locale.ROOT) ?: ""
        defaultBean = this@MenuItemDTO.defaultBean?.lowercase(Locale.ROOT) ?: ""
        sizeType = this@MenuItemDTO.sizeType ?: ""
        menuType = query.toString()
        imageUrl = this@MenuItemDTO.imageUrl ?: ""
        outOfStock = this@MenuItemDTO.outOfStock == true
        // The bare children here is the function parameter, not the entity field. root is this
        // item's position among the menu's root ids: with [10, 20, 30] and seqNumber 20 it is
        // 1, and it is -1 when the id is not listed.
        root = children.indexOf(this@MenuItemDTO.seqNumber ?: -1L)
    }
}
