package common

import com.jaldara.emea.base_kmm.data.vo.Card

/** A reload sheet's view model, given the card the sheet is for. */
interface ReloadRequestBuilder {
    fun replaceCard(card: Card)
}
