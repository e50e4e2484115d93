package com.jaldara.emea.order_kmm.data.vo

import common.Mappable
import o.MenuItemDetails
import common.letAll
import common.toProductTranslation
import common.toTranslation
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class MenuEntity : RealmObject, Mappable<MenuEntity> {

    var remoteSizeLabel: String? = null
    var label: String? = null
    private var displayText: String? = ""
    private var details: RealmList<MenuItemDetails> = realmListOf<MenuItemDetails>()
    var nameProperty: String = ""

    // Picks the value of the default size, or of its default bean variant for 3D beverages.
    private fun resolveSizeName(): String? {
        val sizeDetails = details.firstOrNull { it.code == nameProperty }
        val variant = sizeDetails?.variants?.firstOrNull { it.code == label }

        return when (type) {
            "SIZED_BEVERAGE", "ITEM" -> sizeDetails?.value
            "3D_BEVERAGE" -> variant?.value
            else -> null
        }
    }

    fun toOrderMenuViewData(): OrderMenuViewData = OrderMenuViewData(
        MenuId(id),
        displayOrder,
        category,
        translations.toTranslation(name),
        imagePath,
        resolveSizeName(),
        countCategories(children),
        children.filter {
            // Children of any other type appear in neither list.
            it.type in listOf(
                "SIZED_BEVERAGE",
                "3D_BEVERAGE",
                "ITEM"
            )
        }.map { it.toOrderMenuProduct() },
        children.filter { it.type == "CATEGORY" }.map { it.toOrderMenuViewData() }
    )

    /**
     * Counts product entries (SIZED_BEVERAGE, 3D_BEVERAGE, ITEM) at this level and in every nested
     * CATEGORY below it. An empty list ends the recursion. For example, 2 items plus a category
     * holding 3 items gives 5.
     */
    private fun countCategories(categories: List<MenuEntity>): Int {
        if (categories.isEmpty()) return 0

        val childrenAll = categories.filter {
            it.type in listOf(
                "SIZED_BEVERAGE",
                "3D_BEVERAGE",
                "ITEM"
            )
        }.size

        val grandChildren = categories.filter { it.type == "CATEGORY" }

        // Each call goes one level deeper by merging the children of all sub-categories into a
        // single list.
        return countCategories(flattenChildren(grandChildren)) + childrenAll
    }

    private fun flattenChildren(categories: List<MenuEntity>): List<MenuEntity> {
        return categories.map { it.children }.flatten()
    }

    fun toOrderMenuProduct(): OrderMenuProduct {
        val menuId = MenuId(id)

        // Items take the translation of their first product that has a SKU.
        val translation = products
            .takeIf { type == "ITEM" }
            ?.firstOrNull { it.productEntity?.sku != null }
            ?.productEntity
            ?.let { it.translations.toProductTranslation(it.name) }
            ?: translations.toTranslation(name)

        // Image fallback order: own image, then the product matching the size code (or else the
        // first product), then that product's image, then the bean matching label (or else the
        // first bean).
        val image = imagePath
            ?: (products.firstOrNull { it.sizeCode == nameProperty } ?: products.firstOrNull())
                ?.let { product ->
                    product.productEntity?.imagePath
                        ?: (product.beans.firstOrNull { it.beanCode == label } ?: product.beans.firstOrNull())
                            ?.productEntity?.imagePath
                }

        val sizeName = resolveSizeName()
        val outOfStock = isOutOfStock

        // A product with its own entity becomes a size only if translation, product number and SKU
        // are all present. A bean-only product is kept even when every bean is dropped, which
        // leaves an empty bean list. Products with neither are skipped.
        val sizes = products.mapNotNull { product ->
            if (product.productEntity != null) {
                letAll(
                    product.translations.toTranslation(""),
                    product.productEntity?.productNumber,
                    product.productEntity?.sku
                ) { sizeTranslation, productNumber, sku -> OrderMenuProductSize(sizeTranslation, productNumber, sku) }
            } else if (product.beans.isNotEmpty()) {
                OrderMenuProductSize(
                    product.translations.toTranslation(""),
                    product.beans.mapNotNull { bean ->
                        letAll(
                            bean.translations.toTranslation(""),
                            bean.productEntity?.productNumber,
                            bean.productEntity?.sku
                        ) { beanTranslation, productNumber, sku -> OrderMenuProductBean(beanTranslation, productNumber, sku) }
                    }
                )
            } else {
                null
            }
        }

        return OrderMenuProduct(menuId, null, translation, image, sizeName, outOfStock, sizes)
    }
}
