/*
 * Three street lines of a receipt address, each empty by default.
 */
package com.jaldara.emea.order_kmm.data.vo

data class ReceiptAddress(
    val streetAddressLine1: String = "",
    val streetAddressLine2: String = "",
    val streetAddressLine3: String = ""
)
