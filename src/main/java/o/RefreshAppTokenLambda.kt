package o

import com.jaldara.emea.auth.models.TokenDTO
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RefreshAppTokenLambda(private val provider: TokenProvider, private val continuation: Continuation<TokenDTO>) :
    suspend (CoroutineScope) -> Unit {

    // Hands the refreshed app token, or the failure to get it, to the waiting caller.
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! turns a null token into a NullPointerException inside runCatching, so the caller
        // gets a failure, never null.
        runCatching { provider.credentials.fetchToken(TokenFetcher.TokenType.REFRESH_APP_TOKEN)!! }
            .onFailure { continuation.resumeWith(Result.failure(it)) }
            .onSuccess { continuation.resumeWith(Result.success(it)) }
    }
}
