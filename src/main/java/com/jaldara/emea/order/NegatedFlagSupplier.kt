package com.jaldara.emea.order

/**
 * This class represents a supplier that returns a negated flag value.
 */
internal class NegatedFlagSupplier(private val flag: Boolean) : () -> Boolean {

    override fun invoke(): Boolean {
        // Returns true when the flag is false, the same on every call.
        return !flag
    }
}
