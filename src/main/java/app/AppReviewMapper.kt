/*
 * Copies the review's successful-order streak, name and last order time into a new
 * AppReviewEntity.
 */
package app

import com.jaldara.emea.base_kmm.data.appreview.AppReviewEntity

fun toAppReviewEntity(review: AppReview) =
  AppReviewEntity().also {
    it.consecutiveSuccessfulOrderCount = review.consecutiveSuccessfulOrderCount()
    it.name = review.name()
    it.lastOrderTime = review.lastOrderTime()
  }
