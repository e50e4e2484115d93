/*
 * Wraps any value, including null, so it can be passed around as a non-null object.
 */
package com.jaldara.emea.base_kmm.data.vo

data class Optional<T>(val value: T)

fun <T> T.toOptional(): Optional<T> {
    return Optional(this)
}
