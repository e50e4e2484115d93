package o

import com.jaldara.emea.auth.models.TokenDTO
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FetchTokenWithoutRefreshLambda(private val continuation: Continuation<TokenDTO>, private val provider: TokenProvider) :
    suspend (CoroutineScope) -> Unit {

    // A failure is not passed to the caller; it is thrown into the launching scope.
    override suspend fun invoke(scope: CoroutineScope) {
        // The continuation is resumed only when fetchToken returns; if it throws, this code never
        // resumes it.
        continuation.resumeWith(Result.success(provider.credentials.fetchToken(TokenFetcher.TokenType.GET_USER_TOKEN_WITHOUT_REFRESH)))
    }
}
