/*
 * Wraps a Boolean fixed at construction as a zero-argument function that always returns it.
 */
package com.jaldara.emea.order

import kotlin.jvm.functions.Function0

internal class DisablePrevOrderProvider(private val disablePrevOrder: Boolean) : Function0<Boolean> {
    override fun invoke() = disablePrevOrder
}
