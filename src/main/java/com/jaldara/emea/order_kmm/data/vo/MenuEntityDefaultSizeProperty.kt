/*
 * Reads and writes a MenuEntity's defaultSize string through index-style get and set operators.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityDefaultSizeProperty {

    operator fun get(receiver: MenuEntity): String = receiver.defaultSize

    operator fun set(receiver: MenuEntity, value: String) { receiver.defaultSize = value }
}
