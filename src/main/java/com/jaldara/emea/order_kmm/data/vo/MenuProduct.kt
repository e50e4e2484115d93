/*
 * Maps a stored menu product to a ProductSizeWithBeans for display. When a product is linked, the
 * result pairs this size with that one product as its only bean. Otherwise it is built from the
 * bean list, each bean carrying its own size label and translation.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import o.IdSequence

open class MenuProduct : RealmObject {
    /**
     * The key is taken from IdSequence when the object is created.
     */
    @PrimaryKey
    var id: Long = IdSequence.next()

    var size: String = ""

    var sizeTranslation: RealmList<MenuTranslationEntity> = realmListOf()

    var product: ProductEntity? = null

    var beans: RealmList<MenuBeanProduct> = realmListOf()

    /**
     * Builds the size with its beans from the linked product, or from the beans when no product is linked.
     */
    fun toProductSizeWithBeans(locale: String): ProductSizeWithBeans =
        product?.let { fromProduct(it, locale) } ?: fromBeans(locale)

    /**
     * The result holds exactly one bean, converted from the linked product.
     */
    private fun fromProduct(entity: ProductEntity, locale: String): ProductSizeWithBeans =
        ProductSizeWithBeans(
            ProductSize(
                size,
                sizeTranslation.toTranslationDTO("")
            ),
            listOf(entity.toProductBean())
        )

    /**
     * The size translation uses the first bean's product name as its fallback. Beans with no
     * product are dropped, so two beans with one missing product give a single entry.
     */
    private fun fromBeans(locale: String): ProductSizeWithBeans =
        ProductSizeWithBeans(
            ProductSize(
                size,
                sizeTranslation.toTranslationDTO(beans.firstOrNull()?.product?.name.orEmpty())
            ),
            beans.mapNotNull { bean ->
                bean.product?.toProductBean(
                    ProductSize(
                        bean.bean,
                        bean.sizeTranslation
                            .toTranslationDTO(bean.product?.name.orEmpty())
                    ),
                    locale
                )
            }
        )
}
