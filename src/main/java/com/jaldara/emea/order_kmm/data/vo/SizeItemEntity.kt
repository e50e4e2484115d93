/*
 * Describes one menu size with its translations in a Realm list, its bean options and an optional
 * product id.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class SizeItemEntity {
    var size: String = ""
    var translation: RealmList<MenuTranslationEntity> =
        realmListOf()
    var beans: List<BeanItemEntity> = emptyList()
    var productId: String? = null
}
