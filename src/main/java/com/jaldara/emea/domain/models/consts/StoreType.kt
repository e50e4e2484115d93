package com.jaldara.emea.domain.models.consts

/**
 * String names of store types, compared as exact string constants.
 */
object StoreType {
    const val PHYSICAL = "Physical"
    const val EGIFT = "eGift"
    const val STARBUCKS_COM = "Starbucks.com"
    const val STARBUCKSSTORE_COM = "StarbucksStore.com"
}
