/*
 * Index-style get and set map to the MenuEntity's productId field, not to a name field.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityNameProperty {

    operator fun get(receiver: MenuEntity): String = receiver.productId

    operator fun set(receiver: MenuEntity, value: String) { receiver.productId = value }
}
