/*
 * Returns the Boolean fixed at construction every time it is invoked.
 */
package com.jaldara.emea.cards.reload.bottomsheets

class AutoReloadEnabledProvider(private val isEnabled: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = isEnabled
}
