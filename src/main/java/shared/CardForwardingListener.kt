/*
 * Passes each Card estimate from the location engine straight to the delegate's handleCard.
 */
package shared

import com.jaldara.emea.base_kmm.data.vo.Card

class CardForwardingListener(private val delegate: SpanProvider) : LocationEngine.EstimateListener<Card> {

    override suspend fun onEstimate(value: Card) {
        delegate.handleCard(value)
    }
}
