/*
 * Pairs an optional card with an optional redirect URL.
 */
package com.jaldara.emea.base_kmm.data.vo

data class AutoReloadResult(val card: Card?, @JvmField val redirectUrl: String?)
