package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import common.CopyableEntity
import common.MenuCategory
import o.CustomisationMapper
import o.MenuItemDetails
import o.MenuMapper
import o.MenuTranslationHolder

public open class MenuEntity : RealmObject, CopyableEntity<MenuEntity>, RealmObjectInternal {
    private var label: String? = null
    private var stubNameValue: String = ""
    /**
     * The fallback that root returns while the object is not managed; it stays -1 unless it is set
     * elsewhere.
     */
    private var cachedId: Int = -1
    private var primaryText: String? = null

    private var items: RealmList<MenuItemDetails> = realmListOf<MenuItemDetails>()

    private var products: RealmList<MenuProduct> = realmListOf<MenuProduct>()

    /**
     * The "root" value: read from the realm while the object is managed, else the locally held one.
     */
    public val root: Int
        get() = run {
            // With no object reference the object is unmanaged, so the locally held value is used
            // instead of a native read.
            val ref = this.io_realm_kotlin_objectReference ?: return cachedId
            val mem = JvmMemAllocator
            val key = (ref.propertyInfoOrThrow("root")).key
            val v = RealmInterop.realm_get_value(mem, ref.objectPointer, key).value
            // A native null is turned into Kotlin null here; otherwise the stored integer is
            // narrowed to Int.
            if (v.type == ValueType.RLM_TYPE_NULL.nativeValue) null
            else v.integer
        }?.toInt()!!

    /**
     * Builds the product list: a single product when [productId] resolves,
     * otherwise one product per item that resolves.
     */
    public fun fillProducts(
        getProduct: (String) -> ProductEntity?,
        getBeanFromId: (String) -> ProductEntity?,
    ) {
        // This is non-null only when the menu has a productId and getProduct resolves it. In that
        // case the single product gets an empty id and empty translations.
        val galleryList = this.productId()?.let { id ->
            getProduct(id)?.let { product ->
                MenuProduct().apply {
                    this.updateId("")
                    this.updateTranslations(realmListOf())
                    this.updateProduct(product)
                }.let { listOf(it).toRealmList() }
            }
        }
        // Example: item A has productId "p1" and it resolves; item B has no productId and two
        // children, one of which resolves; item C has neither. The result is two products: A's,
        // and B's with one bean. C is dropped.
        this.updateProducts(
            galleryList
                ?: this.items.mapNotNull { bean ->
                    if (bean.productId() != null) {
                        // Item lookups use getBeanFromId, not getProduct.
                        createProduct(getBeanFromId, bean.productId()!!, bean)
                    } else if (bean.children().isNotEmpty()) {
                        // createProductWithBeans never returns null, so a child group is kept even
                        // if none of its children resolve; its beans list is then empty.
                        createProductWithBeans(getBeanFromId, bean.children(), bean)
                    } else null
                }.toRealmList()
        )
    }

    public fun applyTranslations(detailsTranslation: Map<String, SizeTranslationDTO>) {
        this.items.forEach { bean: MenuItemDetails ->
            if (bean.productId() != null) {
                // An id missing from the map sets the item's translations to an empty list, so any
                // earlier translations are cleared.
                detailsTranslation[bean.id()].let { dto ->
                    bean.updateTranslations(
                        dto?.translations()?.map { t -> t.toEntity() }.orEmpty()
                            .toRealmList()
                    )
                }
            } else if (bean.children().isNotEmpty()) {
                detailsTranslation[bean.id()].let { translation ->
                    bean.updateTranslations(
                        translation?.translations()?.map { t: MenuTranslationDTO -> t.toEntity() }
                            .orEmpty()
                            .toRealmList()
                    )
                }
                // Each child is looked up by its own id in the same map as its parent item.
                bean.children().forEach { it: MenuTranslationHolder ->
                    detailsTranslation[it.id()].let { beanTranslation ->
                        it.updateTranslations(
                            beanTranslation?.translations()?.map { t: MenuTranslationDTO -> t.toEntity() }
                                .orEmpty().toRealmList()
                        )
                    }
                }
            }
        }
    }

    /**
     * This returns null when the lookup fails, and the mapNotNull in fillProducts then drops that
     * item.
     */
    private fun createProduct(
        getProduct: (String) -> ProductEntity?,
        child: String,
        detail: MenuItemDetails,
    ): MenuProduct? = getProduct(child)?.let { obj ->
        MenuProduct().apply {
            this.updateId(detail.id())
            this.updateTranslations((detail.translations()))
            this.updateProduct(obj)
        }
    }

    private fun createProductWithBeans(
        getProduct: (String) -> ProductEntity?,
        children: List<MenuTranslationHolder>,
        detail: MenuItemDetails,
    ): MenuProduct {
        return MenuProduct().apply {
            this.updateTranslations((detail.translations()))
            this.updateId(detail.id())
            // A grouped product holds no direct product; its content lives only in the beans.
            this.updateProduct(null)
            this.updateBeans(
                children.mapNotNull { child: MenuTranslationHolder ->
                    val productId = child.productId() ?: return@mapNotNull null
                    getProduct(productId)?.let { prod ->
                        MenuBeanProduct().apply {
                            this.updateId(child.id())
                            this.updateTranslations(child.translations())
                            this.updateProduct(prod);
                        }
                    }
                }.toRealmList()
            )
        }
    }

    public fun toDomain(): CustomisationMapper =
        CustomisationMapper(
            this.menuId().toString(),
            MenuMapper.mapProducts(
                this.productList(),
                this.productsKey(),
            ),
            this.title(),
            this.subtitle(),
            MenuMapper.mapTranslation(this.translations(), this.translationsKey()),
            this.isActive()
        )

    /**
     * This matches only the exact toString text of each enum constant. Any other name, including
     * null, falls back to MENU; for example, "PROMO" gives PROMO and "promo" gives MENU.
     */
    private val category: MenuCategory
        get() = when (this.categoryName()) {
            MenuCategory.MENU.toString() -> MenuCategory.MENU
            MenuCategory.FAVORITES.toString() -> MenuCategory.FAVORITES
            MenuCategory.PREVIOUS.toString() -> MenuCategory.PREVIOUS
            MenuCategory.FEATURED.toString() -> MenuCategory.FEATURED
            MenuCategory.PROMO.toString() -> MenuCategory.PROMO
            else -> MenuCategory.MENU
        }
}
