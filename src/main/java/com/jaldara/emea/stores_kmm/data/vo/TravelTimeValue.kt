/*
 * Serializable travel time with an optional number and text, both defaulting to null.
 */
package com.jaldara.emea.stores_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class TravelTimeValue(
    @JvmField val value: Long? = null,
    val text: String? = null,
)
