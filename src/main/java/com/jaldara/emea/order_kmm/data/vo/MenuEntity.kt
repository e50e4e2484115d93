package com.jaldara.emea.order_kmm.data.vo

import o.IdSequence
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import shared.MenuCategory

open class MenuEntity: RealmObject {
    /**
     * Each new instance draws its key from IdSequence, so set id explicitly to match an existing
     * stored row.
     */
    @PrimaryKey
    var id: Long = IdSequence.next()
    var productId: String = ""
    var type: String = ""
    var name: String = ""
    var diacriticName: String = ""
    var children: RealmList<MenuEntity> = realmListOf()
    @Ignore
    var childrenItems: RealmList<Long> = realmListOf()
    var translations: RealmList<MenuTranslationEntity> = realmListOf()
    var seqNumber: Long = -1
    var sku: String? = null
    var default: Boolean = false
    var sizes: RealmList<MenuProduct> = realmListOf()
    var defaultSize: String? = null
    var defaultBean: String? = null
    var sizeType: String = ""
    var menuType: String = ""
    var imageUrl: String = ""
    var outOfStock: Boolean = false
    var root: Int = -1

    /** Position among the menu's root entries; -1 for an entry that is not a root. */
    fun getSortIndex(): Int = root

    fun getProducts(): List<MenuProduct> = sizes

    fun productIdOrNull(): String? = productId.takeIf { it.isNotEmpty() }

    /** Names each size and bean from the menu's size and bean translations. */
    fun applySizes(sizeMap: Map<String, SizeTranslationDTO>) {
        sizes.forEach { size ->
            sizeMap[size.size]?.translations?.let { list -> size.sizeTranslation = realmListOf(*list.map { it.toEntity() }.toTypedArray()) }
            size.beans.forEach { bean ->
                sizeMap[bean.bean]?.translations?.let { list -> bean.sizeTranslation = realmListOf(*list.map { it.toEntity() }.toTypedArray()) }
            }
        }
    }

    /**
     * Swaps the placeholder products (holding only a product id) for the stored ones; sizes and
     * beans whose product is not stored are dropped.
     */
    fun fillProducts(productLookup: (String) -> ProductEntity?, productFinder: (String) -> ProductEntity?) {
        val find = { id: String? -> id?.let { productFinder(it) ?: productLookup(it) } }
        sizes.forEach { size ->
            size.product = size.product?.let { find(it.productId) }
            val beans = size.beans.onEach { it.product = find(it.product?.productId) }.filter { it.product != null }
            size.beans = realmListOf(*beans.toTypedArray())
        }
        val kept = sizes.filter { it.product != null || it.beans.isNotEmpty() }
        sizes = realmListOf(*kept.toTypedArray())
    }

    /** The product this entry stands for, with every size and bean that has a stored product. */
    fun toProduct(): Product = Product(
        resolveSizeName() ?: productId,
        sizes.toProductSizes(""),
        defaultSize.orEmpty(),
        defaultBean.orEmpty(),
        translations.toTranslationDTO(name),
        outOfStock
    )

    // The product id of the default size, or of its default bean for 3D beverages.
    private fun resolveSizeName(): String? {
        val sizeDetails = sizes.firstOrNull { it.size == defaultSize }
        val variant = sizeDetails?.beans?.firstOrNull { it.bean == defaultBean }

        return when (type) {
            "SIZED_BEVERAGE", "ITEM" -> sizeDetails?.product?.productId ?: sizes.firstOrNull()?.product?.productId
            "3D_BEVERAGE" -> variant?.product?.productId
            else -> null
        }
    }

    fun toOrderMenuViewData(): OrderMenuViewData = OrderMenuViewData(
        MenuId(id),
        seqNumber,
        runCatching { MenuCategory.valueOf(menuType) }.getOrDefault(MenuCategory.MENU),
        translations.toTranslationDTO(name),
        imageUrl.takeIf { it.isNotEmpty() },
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
        val translation = sizes
            .takeIf { type == "ITEM" }
            ?.firstOrNull { it.product?.sku != null }
            ?.product
            ?.let { it.translations.toTranslation(it.name) }
            ?: translations.toTranslationDTO(name)

        // Image fallback order: own image, then the product matching the size code (or else the
        // first product), then that product's image, then the bean matching defaultBean (or else
        // the first bean).
        val image = imageUrl.takeIf { it.isNotEmpty() }
            ?: (sizes.firstOrNull { it.size == defaultSize } ?: sizes.firstOrNull())
                ?.let { product ->
                    product.product?.imageUrl
                        ?: (product.beans.firstOrNull { it.bean == defaultBean } ?: product.beans.firstOrNull())
                            ?.product?.imageUrl
                }

        val sizeName = resolveSizeName()

        // A size with its own product becomes a one-bean size if its product number and SKU are
        // present; a bean-only size keeps the beans that have both. Sizes with neither are skipped.
        val sizes = sizes.mapNotNull { product ->
            val entity = product.product
            if (entity != null) {
                val productNumber = entity.productId
                val sku = entity.sku
                if (productNumber != null && sku != null) {
                    MenuEntitySizeFactory.createSize(product.sizeTranslation.toTranslationDTO(""), productNumber, sku)
                } else null
            } else if (product.beans.isNotEmpty()) {
                OrderMenuProductSize(
                    product.sizeTranslation.toTranslationDTO(""),
                    product.beans.mapNotNull { bean ->
                        val productNumber = bean.product?.productId
                        val sku = bean.product?.sku
                        if (productNumber != null && sku != null) {
                            OrderMenuProductBean(bean.sizeTranslation.toTranslationDTO(""), productNumber, sku)
                        } else null
                    }
                )
            } else {
                null
            }
        }

        return OrderMenuProduct(menuId, null, translation, image, sizeName, outOfStock, sizes)
    }
}
