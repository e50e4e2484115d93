/*
 * Singleton function that always returns false and holds no state.
 */
package com.jaldara.emea.settings

internal object StatsNotReady : () -> Boolean {
    override fun invoke(): Boolean = false
}
