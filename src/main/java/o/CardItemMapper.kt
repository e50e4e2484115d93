/*
 * Turns each Card into a CardListItem, one per card and in input order; an empty list gives an
 * empty list. Each item's behavior gets two strings: the card number joined by " - " to the result
 * of two helper calls on the balance with the context, and the localized card subtitle.
 */
package o

import android.content.Context
import com.jaldara.emea.base_kmm.data.vo.Card
import o.BottomSheetBehavior
import o.HideBottomViewOnScrollBehavior
import o.IStreetViewPanoramaFragmentDelegate

class CardItemMapper(
    private val context: Context
) {

    fun buildTriggers(cards: List<Card>): List<CardListItem> {
        val triggers = mutableListOf<CardListItem>()
        for (item in cards) {

            val title = item.cardNumber
            val amount = item.balanceAmount

            triggers.add(
                CardListItem().apply {
                    // The whole behavior object is replaced on the new item, so nothing from a
                    // default one remains.
                    behavior = HideBottomViewOnScrollBehavior(
                        "$title - ${
                            BottomSheetBehavior.b006300630063c0063c(
                                context,
                                IStreetViewPanoramaFragmentDelegate.b006300630063c0063c(amount)
                            )
                        }",
                        context.getString(R.string.card_subtitle)
                    )
                }
            )
        }
        return triggers
    }
}
