/*
 * Pairs an optional card with an optional redirect URL; either may be null.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.Card

data class AutoReloadResult(val card: Card?, val redirectUrl: String?)
