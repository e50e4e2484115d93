/*
 * Gives index-style get and set access to a MenuEntity's RealmList of child MenuEntity objects.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList

object MenuEntityChildrenProperty {

    operator fun get(receiver: MenuEntity): RealmList<MenuEntity> = receiver.children

    operator fun set(receiver: MenuEntity, value: RealmList<MenuEntity>) {
        receiver.children = value
    }
}
