package o

import com.jaldara.emea.auth.models.TokenDTO
import core.TokenManager.TokenObserver
import kotlinx.coroutines.CoroutineScope

internal class StatsFetchLambda(
    private val owner: TokenManager,
    private val observer: TokenObserver
) {
    suspend fun invoke(scope: CoroutineScope): TokenDTO? {
        val source = owner.tokenSource
        // A null fetch result gives a null token, which isValidator.isInitialValue still receives.
        val token = source.fetchToken()?.accessToken
        // The result of whichever follow-up call runs is what this fetch yields.
        return if (!TokenValidator.isInitialValue(token)) {
            observer.requestRefresh()
        } else {
            observer.awaitToken()
        }
    }
}
