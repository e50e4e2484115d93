/*
 * Starts a card session. It checks that the card details are present, converts them to a Card that
 * carries the environment's API key, and sends a SessionRequestInfo to SessionRequestService in an
 * Intent started from the environment's context. supports only reports whether the requested
 * session types include CARD.
 */
package checkout

import android.content.Intent
import java.io.Serializable

class CardSessionClient(private val environment: CheckoutEnvironment) : SessionClient {

    override fun supports(list: List<SessionType>): Boolean {
        return list.contains(SessionType.CARD)
    }

    override fun start(app: CardDetails) {
        // These checks throw IllegalArgumentException naming the missing field, and they must run
        // before toCard, whose !! would otherwise throw NullPointerException.
        ValidationUtils.requireProvided(app.getPan(), "pan")
        ValidationUtils.requireProvided(app.getExpiry(), "expiry date")
        ValidationUtils.requireProvided(app.getCvc(), "cvc")

        val intent = Intent(environment.getContext(), SessionRequestService::class.java)
        // The built request info travels to the service as a Serializable extra under the key
        // "request".
        intent.putExtra("request", SessionRequestInfo.Builder()
                .setBaseUrl(environment.getBaseUrl())
                .setRequest(app.toCard() as SessionRequest)
                .setCardType(SessionType.CARD)
                .setLinks(SessionLinks.card)
                .build() as Serializable)

        environment.getContext().startService(intent)
    }

    interface Provider {
        fun provideComponent(): ServiceComponent
    }

    interface ComponentSource {
        fun getComponent(): ServiceComponent
    }

    private fun CardDetails.toCard(): Card {
        val expiry = getExpiry()!!
        return Card(getPan()!!, Card.ExpiryDate(expiry.getMonth(), getExpiry()!!.getYear()), getCvc()!!, environment.getApiKey())
    }
}
