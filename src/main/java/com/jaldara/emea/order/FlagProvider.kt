package com.jaldara.emea.order

// FlagProvider is a class that provides a boolean value
internal class FlagProvider(private val flag: Boolean) : () -> Boolean {

    // Override the invoke method to return the flag value
    override fun invoke(): Boolean {
        // The flag is captured once, so every call returns the same value.
        return flag
    }
}
