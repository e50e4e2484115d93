/*
 * Exposes ProductCustomisationEntity's Int property as a mutable property reference: get reads it
 * through onTransact() and set writes it through IPackageStatsObserver. Both share two counters
 * with init, and each update keeps them within 0 to 127 through rem 128.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to ProductCustomisationEntity's Int property. The counter updates and the
// division/null traps are opaque control flow that never changes the result.
internal object OnTransactReference : MutablePropertyReference1Impl(
        ProductCustomisationEntity::class.java,
        "IPackageStatsObserver",
        "onTransact()I",
        0
) {
    private var seedCounter = 0
    private var stateCounter = 1

    init {
        // Starting from seedCounter 0, next is 25, so stateCounter starts at 25 and the odd value
        // skips this branch.
        val next = seedCounter + 25
        stateCounter = next % 128
        if (next % 2 == 0) {
            val length = (null as Array<Any?>?)!!.size
        }
    }

    override fun get(receiver: Any?): Any? {
        val first = stateCounter + 97
        seedCounter = first.rem(128)
        // A receiver that is not a ProductCustomisationEntity fails this cast.
        val value = (receiver as ProductCustomisationEntity).onTransact()
        val second = seedCounter + 115
        stateCounter = second.rem(128)
        val branch = if (second % 2 == 0) 'g' else '\\'
        if (branch != '\\') {
            val trap = 97 / 0
            return value
        }
        return value
    }

    override fun set(receiver: Any?, value: Any?) {
        val next = stateCounter + 111
        seedCounter = next.rem(128)
        // On a first call right after init, next is 25 + 111 = 136, which is even, so the branch
        // below runs.
        val branch = if (next % 2 != 0) 'B' else ':'
        val entity: ProductCustomisationEntity
        // Any Number value is narrowed with toInt before it is stored, and a value that is not a
        // Number fails the cast.
        if (branch != 'B') {
            (receiver as ProductCustomisationEntity).IPackageStatsObserver((value as Number).toInt())
        } else {
            entity = receiver as ProductCustomisationEntity
            entity.IPackageStatsObserver((value as Number).toInt())
            val trap = 59 / 0
        }
    }
}
