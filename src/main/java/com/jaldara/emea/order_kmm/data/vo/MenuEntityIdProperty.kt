/*
 * Gives index-style access to a MenuEntity's Long id.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityIdProperty {

    operator fun get(receiver: MenuEntity): Long = receiver.id

    /**
     * Any Number is accepted and narrowed with toLong, so 2.9 becomes 2.
     */
    operator fun set(receiver: MenuEntity, value: Number) { receiver.id = value.toLong() }
}
