package com.jaldara.emea.order

// Negates a boolean flag and provides the negated value
internal class FlagNegationProvider(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        // The flag is fixed at construction, so every call returns the same negation.
        return !flag
    }
}
