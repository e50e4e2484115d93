/*
 * Returns sequential Long ids from one shared counter: 0, then 1, then 2.
 */
package com.jaldara.emea.order_kmm.data.vo

object SearchedProductIdGenerator {
    private var SearchedProductId:Long = 0
    fun nextId():Long{
        return SearchedProductId++
    }
}
