/*
 * Converts an AppReview to a fresh AppReviewEntity, field by field.
 */
package com.jaldara.emea.base_kmm.data.appreview

fun AppReview.toAppReviewEntity() = AppReviewEntity().apply {
    // The labelled this reads from the AppReview, not the entity that apply targets.
    consecutiveSuccessfulOrderCount = this@toAppReviewEntity.consecutiveSuccessfulOrderCount
    versionWhenSuccessfullyReviewed = this@toAppReviewEntity.versionWhenSuccessfullyReviewed
    timestampWhenLastAsked = this@toAppReviewEntity.timestampWhenLastAsked
}
