/*
 * Realm-stored record pairing a bean string with a list of size translations and an optional
 * product.
 */
package com.jaldara.emea.order_kmm.data.vo

import o.IdSequence

open class MenuBeanProduct : io.realm.kotlin.types.RealmObject {

    // Primary key, defaulting to the next value from IdSequence
    @io.realm.kotlin.types.annotations.PrimaryKey
    var id: kotlin.Long = IdSequence.next()

    var bean: kotlin.String = ""

    /**
     * Each new instance starts with its own empty list.
     */
    var sizeTranslation: io.realm.kotlin.types.RealmList<com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity> = io.realm.kotlin.ext.realmListOf()

    /**
     * Stays null until a product is assigned.
     */
    var product: com.jaldara.emea.order_kmm.data.vo.ProductEntity? = null
}
