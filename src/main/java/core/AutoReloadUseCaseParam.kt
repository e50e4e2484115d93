/*
 * Bundles a card, its optional auto-reload profile and an enabled flag for the auto-reload use
 * case.
 */
package core

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card

data class AutoReloadUseCaseParam(val card: Card, val cardAutoReloadProfileVO: AutoReloadProfileDTO?, val enabled: Boolean)
