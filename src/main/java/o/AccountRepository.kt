package o

import app.RiskSource
import auth.TokenApi
import com.jaldara.emea.auth.models.TokenDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The signed-in state: signs in with e-mail and password and keeps the tokens in the token store;
 * hands out the user or app token the HTTP core asks for, fetching or refreshing it when due.
 */
class AccountRepository(
    private val tokenApi: TokenApi,
    private val tokens: AuthLocalDataSource,
    private val config: HttpConfig,
    private val risk: RiskSource,
    private val onSignedIn: () -> Unit = {},
) : AppTokenStore {

    suspend fun signIn(email: String, password: String) {
        val dto = tokenApi.requestPasswordToken(config.clientId, config.clientSecret, email, password, risk.fetchRisk())
        tokens.saveUserToken(dto)
        onSignedIn()
    }

    suspend fun userToken(): TokenDTO? {
        val stored = tokens.fetchToken() ?: return null
        return if (stored.isValid()) stored else refreshUserToken()
    }

    /** One refresh at a time: the backend accepts each refresh token once. */
    private val refreshLock = Mutex()

    suspend fun refreshUserToken(): TokenDTO? {
        val seen = tokens.fetchToken()?.refreshToken ?: return null
        return refreshLock.withLock { refreshOnce(seen) }
    }

    private suspend fun refreshOnce(seen: String): TokenDTO? {
        val stored = tokens.fetchToken() ?: return null
        // Another caller refreshed this session while this one waited: its tokens are the new ones.
        if (stored.refreshToken != seen) return stored
        val dto = try {
            tokenApi.refreshToken(config.clientId, config.clientSecret, seen, risk.fetchRisk())
        } catch (e: com.jaldara.emea.base_kmm.utils.errors.StarbucksException) {
            // The backend refused the refresh token: the session has ended (signed out here too).
            val refused = (e as? com.jaldara.emea.base_kmm.utils.errors.RepositoryException)?.apiError
                ?: (e as? com.jaldara.emea.base_kmm.utils.errors.AuthException)?.apiError ?: throw e
            tokens.deleteUserTokens()
            throw com.jaldara.emea.base_kmm.utils.errors.AuthException(refused)
        }
        tokens.saveUserToken(dto)
        return dto
    }

    suspend fun userOrAppToken(): TokenDTO? = userToken() ?: appToken()

    suspend fun refreshUserOrAppToken(): TokenDTO? =
        if (tokens.fetchToken() != null) refreshUserToken() else newAppToken()

    override suspend fun token(): String? = appToken().accessToken

    override suspend fun clear() = tokens.deleteAppTokens()

    private suspend fun appToken(): TokenDTO = tokens.findToken()?.takeIf { it.isValid() } ?: newAppToken()

    private suspend fun newAppToken(): TokenDTO {
        val dto = tokenApi.requestClientToken(config.clientId, config.clientSecret)
        tokens.saveAppToken(dto)
        return dto
    }

    private fun TokenDTO.isValid() = !accessToken.isNullOrBlank() && expiresAt > System.currentTimeMillis()
}
