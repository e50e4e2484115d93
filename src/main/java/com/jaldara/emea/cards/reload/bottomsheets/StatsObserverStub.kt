/*
 * Adapts a getLevels receiver to an Int callback by forwarding each value to its
 * updateSelectedMethod.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import o.getLevels

internal class StatsObserverStub(
    private val receiver: getLevels
) : (Int) -> Unit {
    override fun invoke(value: Int) = updateSelectedMethod(value)

    fun updateSelectedMethod(value: Int) = receiver.updateSelectedMethod(value)
}
