/*
 * Manages user and app tokens by passing each fetch, refresh and store to TokenClient, while
 * TokenService handles password sign-in and hint updates. On construction, a job copies the token
 * held in TokenState into the client's user-token slot. getToken, getTokenOrRefresh and
 * fetchUserToken join that job first, so they never read the client before that copy has been
 * attempted. Most client calls run in a launch on the shared scope and are bridged back with
 * suspendCoroutine, so the caller resumes with either the result or the thrown error.
 * hasValidToken decides which branch getToken and getTokenOrRefresh take.
 */
package app

import app.TokenClient.TokenType.GET_APP_TOKEN
import app.TokenClient.TokenType.GET_USER_TOKEN
import app.TokenClient.TokenType.REFRESH_USER_TOKEN
import com.jaldara.emea.auth.models.TokenDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The default scope uses a SupervisorJob, so one failed launch does not cancel the scope or its
 * other launches.
 */
internal class DefaultTokenManager(
    private val tokenService: TokenService,
    private val credentials: ClientCredentials,
    private val onRefresh: suspend (Unit) -> Unit,
    private val tokenState: TokenState,
    private val tokenClient: TokenClient,
    private val riskRepository: RiskRepository,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : TokenManager {

    // Stores the persisted user token once on creation; token reads wait for it to finish
    private val job: Job = launchJob()

    private fun launchJob(): Job {
        return scope.launch {
            // If the mode gives no token value, nothing is stored and the job completes at once,
            // which releases every read waiting on it.
            val accessToken = tokenState.mode.toTokenValue() ?: return@launch
            val refreshToken = tokenState.refreshToken.toTokenValue()
            val duration = tokenState.duration

            val tokenDTO = TokenDTO(
                accessToken = accessToken,
                refreshToken = refreshToken,
                duration = duration
            )

            try {
                saveUserToken(tokenDTO)
            } catch (e: Exception) {
                // Storing the persisted token is best effort; reads go on without it
            }
        }
    }

    override suspend fun requestRiskToken(username: String?, phone: String?) {
        val requestPassword = credentials.phone
        val defaultPassword = credentials.password
        val accertifyRiskDTO = riskRepository.loadRisk()

        // The risk data from riskRepository goes along with the sign-in request, and the returned
        // token is then stored as the user token.
        val tokenDTO = tokenService.requestPasswordToken(requestPassword, defaultPassword, username, phone, accertifyRiskDTO)
        saveUserToken(tokenDTO)
    }

    override suspend fun fetchUserToken(): TokenDTO? {
        job.join()

        return suspendCoroutine<TokenDTO?> { continuation ->
            scope.launch {
                continuation.resumeWith(runCatching { tokenClient.fetchToken(GET_USER_TOKEN) as TokenDTO? })
            }
        }.unwrap()
    }

    override suspend fun getToken(): TokenDTO? {
        job.join()

        // With no valid user token the app token is fetched; otherwise the current user token is
        // returned.
        return if (!hasValidToken()) {
            fetchAppToken().unwrap()
        } else {
            awaitToken().unwrap()
        }
    }

    override suspend fun getTokenOrRefresh(): TokenDTO? {
        job.join()

        // A valid user token is refreshed; otherwise the app token is refreshed and then read
        // back.
        return if (hasValidToken()) {
            refreshUserToken().unwrap()
        } else {
            refreshAppToken().unwrap()
        }
    }

    /**
     * A missing user token passes a null access token to isValidToken as well.
     */
    override suspend fun hasValidToken(): Boolean {
        return awaitToken()
            ?.accessToken
            .isValidToken()
    }

    override suspend fun refreshUserToken(): TokenDTO? {
        return suspendCoroutine<TokenDTO> { continuation ->
            scope.launch {
                runCatching { tokenClient.fetchToken(REFRESH_USER_TOKEN) as TokenDTO? }
                    .onFailure { continuation.resumeWithException(it) }
                    .onSuccess { token ->
                        if (token == null) {
                            continuation.resumeWithException(NullPointerException())
                        } else {
                            continuation.resume(token)
                        }
                    }
            }
        }
    }

    override suspend fun refreshTokens() {
        try {
            // An absent token or access token sends an empty string as the hint.
            val previousToken = awaitToken()?.accessToken
                ?: ""

            tokenService.updateHint(previousToken)
        } catch (e: Exception) {
            // Updating the hint is best effort; the refresh goes on without it
        }
        // The callback runs first, then TokenState is reset, then the client refreshes the user
        // token before the app token.
        onRefresh(Unit)
        tokenState.refresh()
        tokenClient.refreshToken(GET_USER_TOKEN)
        tokenClient.refreshToken(GET_APP_TOKEN)
    }

    private suspend fun fetchAppToken(): TokenDTO? {
        return suspendCoroutine<TokenDTO> { continuation ->
            scope.launch {
                // The non-null assertion turns a missing app token into a NullPointerException,
                // which reaches the caller through resumeWithException.
                runCatching { tokenClient.fetchToken(GET_APP_TOKEN)!! as TokenDTO }
                    .onFailure { continuation.resumeWithException(it) }
                    .onSuccess { continuation.resume(it) }
            }
        }
    }

    private suspend fun refreshAppToken(): TokenDTO? {
        return suspendCoroutine<TokenDTO?> { continuation ->
            scope.launch {
                continuation.resumeWith(runCatching {
                    // The refresh runs before the fetch, so the fetch reads the refreshed app
                    // token; a failure in either step resumes the caller with that exception.
                    tokenClient.refreshToken(GET_APP_TOKEN)
                    tokenClient.fetchToken(GET_APP_TOKEN) as TokenDTO?
                })
            }
        }
    }

    private suspend fun awaitToken(): TokenDTO? {
        // This join also covers hasValidToken and refreshTokens, which do not join the job
        // themselves.
        job.join()

        return suspendCoroutine<TokenDTO?> { continuation ->
            scope.launch {
                continuation.resumeWith(runCatching { tokenClient.fetchToken(GET_USER_TOKEN) as TokenDTO? })
            }
        }
    }

    private suspend fun saveUserToken(tokenDTO: TokenDTO) {
        suspendCoroutine<Unit> { continuation ->
            scope.launch {
                // The Unit type argument fixes the result type for resumeWith, and any failure in
                // storeToken reaches the caller of saveUserToken as a thrown exception.
                continuation.resumeWith(runCatching<Unit> { tokenClient.storeToken(GET_USER_TOKEN, tokenDTO) })
            }
        }
    }
}
