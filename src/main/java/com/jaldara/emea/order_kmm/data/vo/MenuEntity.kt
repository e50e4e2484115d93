package com.jaldara.emea.order_kmm.data.vo

import o.IdSequence
import o.MenuItemDetails
import o.MenuTranslationHolder
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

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
    ): MenuProduct? = getProduct(child)?.let { obj ->
        MenuProduct().apply {
            this.size = detail.description
            this.sizeTranslation = detail.translations
            this.product = obj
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
                getProduct(productId)?.let { prod ->
                    MenuBeanProduct().apply {
                        this.bean = child.label
                        this.sizeTranslation = child.translations
                        this.product = prod
                    }
                }
            }.toRealmList()
        }
    }
}
