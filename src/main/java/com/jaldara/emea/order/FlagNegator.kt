package com.jaldara.emea.order

// Returns the negation of the given flag
internal class FlagNegator(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        // Returns true when the flag is false; the flag is fixed at construction.
        return !flag
    }
}
