/*
 * Bean entry with an optional product id; translations start as an empty Realm list.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class BeanItemEntity {
    var productId: String? = null

    var bean: String = ""

    var translation: RealmList<MenuTranslationEntity> =
        realmListOf()
}
