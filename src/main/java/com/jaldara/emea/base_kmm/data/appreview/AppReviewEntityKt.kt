package com.jaldara.emea.base_kmm.data.appreview

import util.NullSafeUnboxer

// A missing entity or missing values map to a review with default values.
fun AppReviewEntity?.toAppReview() = AppReview(
    consecutiveSuccessfulOrderCount = NullSafeUnboxer.unboxInt(this?.consecutiveSuccessfulOrderCount),
    versionWhenSuccessfullyReviewed = this?.versionWhenSuccessfullyReviewed ?: "",
    timestampWhenLastAsked = NullSafeUnboxer.unboxLong(this?.timestampWhenLastAsked)
)
