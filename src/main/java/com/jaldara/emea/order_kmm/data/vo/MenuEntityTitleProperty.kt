/*
 * Reads and writes a MenuEntity's title string through index-style get and set operators.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityTitleProperty {

    operator fun get(receiver: MenuEntity): String = receiver.title

    operator fun set(receiver: MenuEntity, value: String) { receiver.title = value }
}
