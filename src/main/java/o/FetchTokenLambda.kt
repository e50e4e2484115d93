package o

import com.jaldara.emea.auth.models.TokenDTO
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FetchTokenLambda(private val provider: TokenProvider, private val continuation: Continuation<TokenDTO>) :
    suspend (CoroutineScope) -> Unit {

    // Hands the user token, or the failure to get it, to the waiting caller.
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so a cancelled fetch resumes the caller
        // with that failure instead of leaving it suspended.
        runCatching { provider.credentials.fetchToken(TokenFetcher.TokenType.GET_USER_TOKEN) }
            .onFailure { continuation.resumeWith(Result.failure(it)) }
            .onSuccess { continuation.resumeWith(Result.success(it)) }
    }
}
