/*
 * Gives index-style get and set access to a MenuEntity's RealmList of MenuProduct sizes.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList

object MenuEntitySizesProperty {

    operator fun get(receiver: MenuEntity): RealmList<MenuProduct> = receiver.sizes

    operator fun set(receiver: MenuEntity, value: RealmList<MenuProduct>) { receiver.sizes = value }
}
