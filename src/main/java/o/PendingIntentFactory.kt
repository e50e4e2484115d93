/*
 * Builds a PaymentCardRecognition from the scope. GestureSettings is resolved directly, a resolved
 * PlacesClient is wrapped in a PlacesWalletBuilder, and a new DefaultTtsDescriptionFactory is
 * created on each call. The arguments are not read, and neither lookup passes a qualifier or
 * parameters.
 */
package o

import com.google.android.libraries.places.api.net.PlacesClient

internal object PendingIntentFactory : Function2<ServiceScope, ScopeArgs, PaymentCardRecognition> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs): PaymentCardRecognition = createRecognition(scope, args)

    fun createRecognition(
        scope: ServiceScope, args: ScopeArgs
    ): PaymentCardRecognition = PaymentCardRecognition(
        gestureSettings = scope.resolve(
            type = GestureSettings::class,
            scopeRef = null,
            parameters = null
        ),
        walletItemBuilder = PlacesWalletBuilder(
            placesClient = scope.resolve(
                type = PlacesClient::class,
                scopeRef = null,
                parameters = null
            )
        ),
        ttsDescriptionFactory = DefaultTtsDescriptionFactory()
    )
}
