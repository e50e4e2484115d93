/*
 * Lists tender kinds with their wire values; GOOGLE_PAY sends WALLET.
 */
package com.jaldara.emea.order_kmm.data.vo

enum class TenderType(val value: String) {
    CARD("CARD"),
    GOOGLE_PAY("WALLET"),
    SVC("SVC"),
    KNET("KNET")
}
