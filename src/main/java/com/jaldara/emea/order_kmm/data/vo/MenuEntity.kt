package com.jaldara.emea.order_kmm.data.vo

import common.letAll
import o.IdSequence
import o.MenuItemDetails
import o.MenuTranslationHolder
import io.realm.kotlin.ext.toRealmList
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
    var text: String = ""
    var remoteSizeLabel: String? = null
    private var displayText: String? = ""
    var children: RealmList<MenuEntity> = realmListOf()
    @Ignore
    var date: RealmList<Long> = realmListOf()
    var translations: RealmList<MenuTranslationEntity> = realmListOf()
    var seqNumber: Long = -1
    var sku: String? = null
    var default: Boolean = false
    var sizes: RealmList<MenuProduct> = realmListOf()

    /**
     * The size details the menu API sends; fillProducts turns them into sizes.
     */
    @Ignore
    var details: RealmList<MenuItemDetails> = realmListOf()
    /**
     * Not persisted either; fill it again after loading.
     */
    @Ignore
    var optionItems: RealmList<MenuProduct> = realmListOf()
    var defaultSize: String = ""
    var defaultBean: String = ""
    var sizeType: String? = null
    var menuType: String = ""
    var imageUrl: String? = null
    var outOfStock: Boolean = false
    var root: Int = -1

    /**
     * Builds the product list: a single product when [productId] resolves,
     * otherwise one product per size detail that resolves.
     */
    fun fillProducts(
        getProduct: (String) -> ProductEntity?,
        getBeanFromId: (String) -> ProductEntity?,
    ) {
        // A resolving productId takes precedence: the details are ignored and the list holds exactly
        // one product with an empty size and no translations.
        val galleryList = productId.takeIf { it.isNotEmpty() }?.let { id ->
            getProduct(id)?.let { product ->
                MenuProduct().apply {
                    this.size = ""
                    this.sizeTranslation = realmListOf()
                    this.product = product
                }.let { listOf(it).toRealmList() }
            }
        }
        // The detail fallback runs when productId is empty or does not resolve. Details whose product
        // does not resolve are dropped, and so are details with neither a product nor beans.
        sizes = galleryList
            ?: details.mapNotNull { detail ->
                if (detail.itemCode != null) {
                    createProduct(getBeanFromId, detail.itemCode!!, detail)
                } else if (detail.holders.isNotEmpty()) {
                    // This always yields a product, even when none of the beans resolve and its bean
                    // list ends up empty.
                    createProductWithBeans(getBeanFromId, detail.holders, detail)
                } else null
            }.toRealmList()
    }

    /**
     * A missing map entry replaces the existing translations with an empty list. Details with
     * neither a product nor beans are left untouched.
     */
    fun applyTranslations(detailsTranslation: Map<String, SizeTranslationDTO>) {
        details.forEach { detail ->
            if (detail.itemCode != null) {
                detail.translations = detailsTranslation[detail.description]?.translations?.map { t -> t.toEntity() }.orEmpty().toRealmList()
            } else if (detail.holders.isNotEmpty()) {
                detail.translations = detailsTranslation[detail.description]?.translations?.map { t -> t.toEntity() }.orEmpty().toRealmList()
                // Each bean is looked up by its own code, not by the size's code.
                detail.holders.forEach { holder ->
                    holder.translations = detailsTranslation[holder.label]?.translations?.map { t -> t.toEntity() }.orEmpty().toRealmList()
                }
            }
        }
    }

    private fun createProduct(
        getProduct: (String) -> ProductEntity?,
        child: String,
        detail: MenuItemDetails,
    ): MenuProduct? = getProduct(child)?.let { product ->
        MenuProduct().apply {
            this.size = detail.description
            this.sizeTranslation = detail.translations
            this.product = product
        }
    }

    private fun createProductWithBeans(
        getProduct: (String) -> ProductEntity?,
        children: List<MenuTranslationHolder>,
        detail: MenuItemDetails,
    ): MenuProduct {
        return MenuProduct().apply {
            this.sizeTranslation = detail.translations
            this.size = detail.description
            this.product = null
            this.beans = children.mapNotNull { child ->
                val productId = child.name ?: return@mapNotNull null
                getProduct(productId)?.let { product ->
                    MenuBeanProduct().apply {
                        this.bean = child.label
                        this.sizeTranslation = child.translations
                        this.product = product
                    }
                }
            }.toRealmList()
        }
    }

    /** Position among the menu's root entries; -1 for an entry that is not a root. */
    fun getSortIndex(): Int = root

    /** The entry's sizes as the menu API gave them, before the products are linked. */
    fun getProducts(): List<MenuItemDetails> = details

    /** The product this entry stands for, with every size and bean that has a stored product. */
    fun toProduct(): Product = Product(
        resolveSizeName() ?: productId,
        sizes.toProductSizes(),
        defaultSize,
        defaultBean,
        translations.toTranslationDTO(name),
        outOfStock
    )

    // Picks the value of the default size, or of its default bean variant for 3D beverages.
    private fun resolveSizeName(): String? {
        val sizeDetails = sizes.firstOrNull { it.size == defaultSize }
        val variant = sizeDetails?.beans?.firstOrNull { it.bean == defaultBean }

        return when (type) {
            "SIZED_BEVERAGE", "ITEM" -> sizeDetails?.product?.productId
            "3D_BEVERAGE" -> variant?.product?.productId
            else -> null
        }
    }

    fun toOrderMenuViewData(): OrderMenuViewData = OrderMenuViewData(
        MenuId(id),
        seqNumber,
        runCatching { MenuCategory.valueOf(menuType) }.getOrDefault(MenuCategory.MENU),
        translations.toTranslationDTO(name),
        imageUrl,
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
        val image = imageUrl
            ?: (sizes.firstOrNull { it.size == defaultSize } ?: sizes.firstOrNull())
                ?.let { product ->
                    product.product?.imageUrl
                        ?: (product.beans.firstOrNull { it.bean == defaultBean } ?: product.beans.firstOrNull())
                            ?.product?.imageUrl
                }

        val sizeName = resolveSizeName()
        val outOfStock = outOfStock

        // A product with its own entity becomes a size only if translation, product number and SKU
        // are all present. A bean-only product is kept even when every bean is dropped, which
        // leaves an empty bean list. Products with neither are skipped.
        val sizes = sizes.mapNotNull { product ->
            if (product.product != null) {
                letAll(
                    product.sizeTranslation.toTranslationDTO(""),
                    product.product?.productId,
                    product.product?.sku
                ) { sizeTranslation, productNumber, sku -> MenuEntitySizeFactory(sizeTranslation, productNumber, sku) }
            } else if (product.beans.isNotEmpty()) {
                OrderMenuProductSize(
                    product.sizeTranslation.toTranslationDTO(""),
                    product.beans.mapNotNull { bean ->
                        letAll(
                            bean.sizeTranslation.toTranslationDTO(""),
                            bean.product?.productId,
                            bean.product?.sku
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
