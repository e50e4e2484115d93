/*
 * Singleton function that always returns true and holds no state.
 */
package com.jaldara.emea.settings

internal object StatsReady : () -> Boolean {
    override fun invoke(): Boolean = true
}
