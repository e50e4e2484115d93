package data

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import kotlinx.coroutines.runBlocking
import o.ApiRequest
import o.AuthMode
import o.ErrorCode
import o.error
import o.execute
import o.matches
import o.sendWithRetry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Signing in through the app's token API and token store against the backend replacement, and the
 * HTTP core's rules that rest on it: the bearer token by auth mode, one refresh and retry on refusal.
 */
class SignInTest : HandBuiltAccount() {
    @Test
    fun signInStoresTheUserToken() = runBlocking {
        tokens.deleteUserTokens()
        account.signIn("user@example.com", "Passw0rd!")
        val stored = tokens.fetchToken()
        assertNotNull(stored?.accessToken)
        assertNotNull(stored?.refreshToken)
        assertEquals(stored?.accessToken, account.userToken()?.accessToken)
    }

    @Test
    fun wrongPasswordGivesInvalidCredentials() = runBlocking {
        tokens.deleteUserTokens()
        try {
            account.signIn("user@example.com", "not-the-password")
            fail("sign-in with a wrong password went through")
        } catch (e: RepositoryException) {
            assertTrue(e.error.matches(ErrorCode.INVALID_CREDENTIALS()))
        }
        assertEquals(null, tokens.fetchToken())
    }

    @Test
    fun userRequestsCarryTheUserTokenOthersNone() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        val me = client.execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN)).body()
        assertEquals("user@example.com", me["email"]?.jsonPrimitive?.content)
        try {
            client.execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.NONE))
            fail("v1/me answered without a token")
        } catch (e: AuthException) {
        }
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheRequestSentOnceMore() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        val good = tokens.fetchToken()!!
        tokens.saveUserToken(TokenDTO(accessToken = "no-longer-valid", refreshToken = good.refreshToken, expiresIn = 3600))
        val me = client.sendWithRetry<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN))
        assertEquals("user@example.com", me["email"]?.jsonPrimitive?.content)
        assertNotEquals("no-longer-valid", tokens.fetchToken()?.accessToken)
    }
}
