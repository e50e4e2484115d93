/*
 * Wraps a fixed availability flag as a function that always returns it.
 */
package com.jaldara.emea.settings

internal class AvailabilityProvider(private val available: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = available
}
