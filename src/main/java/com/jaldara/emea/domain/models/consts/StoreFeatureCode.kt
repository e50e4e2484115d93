package com.jaldara.emea.domain.models.consts

/**
 * Store feature code strings; OPEN_NOW and XO name different features.
 */
object StoreFeatureCode {
    const val OPEN_NOW = "OPEN_NOW"
    const val MOBILE_ORDER_AND_PAY = "XO"
}
