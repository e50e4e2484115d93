package com.jaldara.emea.order_kmm.data.vo

import common.BaseEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/*
 * Menu entry stored in Realm; nested entries are kept in children.
 */
class MenuEntity() : RealmObject, BaseEntity<MenuEntity> {
    var type: String = ""

    var name: String = ""

    var diacriticName: String = ""

    /**
     * An empty list marks an entry with no nested entries; each child is itself a MenuEntity.
     */
    var children: RealmList<MenuEntity> = realmListOf()

    var text: String = ""
}
