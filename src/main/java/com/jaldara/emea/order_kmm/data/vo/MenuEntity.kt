package com.jaldara.emea.order_kmm.data.vo

import o.IdSequence
import common.MenuItem
import o.MenuItemDetails
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

open class MenuEntity: RealmObject, MenuItem<MenuEntity> {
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
    var sizes: RealmList<MenuItemDetails> = realmListOf()
    /**
     * Not persisted either; fill it again after loading.
     */
    @Ignore
    var optionItems: RealmList<MenuProduct> = realmListOf()
    override var defaultSize: String? = null
    var defaultBean: String? = null
    var sizeType: String = ""
    override var menuType: String = ""
    var imageUrl: String = ""
    var outOfStock: Boolean = false
    var root: Int = -1
}
