/*
 * Turns a decoded menu item into a MenuEntity for storage. MenuItemDTO keeps every field optional
 * as received, and toEntity fills each entity field, replacing nulls with empty strings, -1, false
 * or empty lists. The caller passes the menu category and the parent's list of child seqNumbers,
 * which set the entity's key, menuType and position.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import common.TextNormalizer
import o.MenuItemDetails
import o.MenuTranslationHolder
import shared.MenuCategory
import java.util.Locale

/**
 * Every field defaults to null, so input that lacks a key still decodes.
 */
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
    /**
     * The children parameter is the parent's list of seqNumbers, not this item's own children
     * field.
     */
    fun toEntity(query: MenuCategory, children: List<Long>) = MenuEntity().apply {
        productId = this@MenuItemDTO.productId ?: ""
        type = this@MenuItemDTO.type ?: ""
        name = this@MenuItemDTO.name ?: ""
        diacriticName = TextNormalizer.removeDiacritics(this@MenuItemDTO.name ?: "")
        this.children = realmListOf()
        // This item's child seqNumbers are stored in date, while the entity's children list is set
        // empty.
        date = (this@MenuItemDTO.children ?: emptyList()).toRealmList()
        translations =
            this@MenuItemDTO.translations?.map { it.toEntity() }?.toRealmList() ?: emptyList<MenuTranslationEntity>().toRealmList()
        // A missing seqNumber becomes -1, so index below is also -1 unless the parent lists -1.
        // The same entry stands in several menus (menu, featured), so its key holds the menu too.
        id = (this@MenuItemDTO.seqNumber ?: -1L) * 16 + query.ordinal
        seqNumber = this@MenuItemDTO.seqNumber ?: -1L
        sku = this@MenuItemDTO.sku
        default = this@MenuItemDTO.default == true
        // Without sizes, a single entry carrying the product id is used
        details = this@MenuItemDTO.sizes?.let { sizedMenuItems ->
            sizedMenuItems.map { (sizeId, item) ->
                MenuItemDetails().apply {
                    // Each size key becomes a description, and each option pair becomes a holder
                    // with the bean as label and the product id as name.
                    this.description = sizeId
                    this.itemCode = item?.itemCode
                    this.holders = item?.options?.map { (bean, productId) ->
                        MenuTranslationHolder().apply {
                            this.label = bean
                            this.name = productId
                        }
                    } ?: emptyList<MenuTranslationHolder>()
                }
            }
        }?.toRealmList() ?: this@MenuItemDTO.productId?.let { productId ->
            realmListOf(MenuItemDetails().apply { itemCode = productId })
        } ?: realmListOf()
        sizes = realmListOf<MenuProduct>()
        // Locale.ROOT keeps lowercasing the same whatever the device locale.
        defaultSize = this@MenuItemDTO.defaultSize?.lowercase(Locale.ROOT) ?: ""
        defaultBean = this@MenuItemDTO.defaultBean?.lowercase(Locale.ROOT) ?: ""
        sizeType = this@MenuItemDTO.sizeType
        menuType = query.toString()
        imageUrl = this@MenuItemDTO.imageUrl
        outOfStock = this@MenuItemDTO.outOfStock == true
        // This is the item's position in the parent's list, or -1 when it is absent.
        root = children.indexOf(this@MenuItemDTO.seqNumber ?: -1L)
    }
}
