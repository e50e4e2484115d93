/*
 * Hands out increasing Long ids from four independent counters, one per menu record kind, each
 * starting at zero.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuIdGenerator {

    private var MenuEntityId: Long = 0L
    private var MenuTranslationId: Long = 0L
    private var MenuProductId: Long = 0L
    private var MenuBeanProductId: Long = 0L

    /**
     * Post-increment, so the first call returns 0.
     */
    fun nextMenuEntityId(): Long =
        MenuEntityId++

    fun nextMenuTranslationId(): Long =
        MenuTranslationId++

    fun nextMenuProductId(): Long =
        MenuProductId++

    fun nextMenuBeanProductId(): Long =
        MenuBeanProductId++
}
