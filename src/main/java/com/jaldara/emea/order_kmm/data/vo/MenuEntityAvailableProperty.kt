/*
 * Reads and writes a MenuEntity's available flag through index-style get and set operators.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityAvailableProperty {

    operator fun get(receiver: MenuEntity): Boolean = receiver.available

    operator fun set(receiver: MenuEntity, value: Boolean) { receiver.available = value }
}
