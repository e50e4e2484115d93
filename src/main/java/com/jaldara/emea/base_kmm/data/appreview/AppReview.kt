/*
 * Serializable value holding a successful-order streak, a reviewed version string and a last-asked
 * timestamp.
 */
package com.jaldara.emea.base_kmm.data.appreview

import kotlinx.serialization.Serializable

@Serializable
data class AppReview(
    val consecutiveSuccessfulOrderCount: Int,
    val versionWhenSuccessfullyReviewed: String,
    val timestampWhenLastAsked: Long
)
