package o

import com.jaldara.emea.base_kmm.data.vo.Card

/** A finished reload: the amount added, its currency, and the card with its new balance. */
data class ReloadResult(val amount: Double, val currency: String, val card: Card?)
