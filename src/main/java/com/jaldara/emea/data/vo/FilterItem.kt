/*
 * Holds an optional key and value, serializable with kotlinx.serialization.
 */
package com.jaldara.emea.data.vo

import kotlinx.serialization.Serializable

/**
 * Both default to null, so decoding tolerates either being absent.
 */
@Serializable
class FilterItem(
    val key: String? = null,
    val value: String? = null
)
