/*
 * Each test drives the shared account repository and token store against the backend replacement
 * and then reads the store back to check what was kept. The tests that begin by deleting user
 * tokens are the ones that check a clean store. The refresh tests depend on a successful sign-in
 * having saved a refresh token first.
 */
package data

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import o.ErrorCode
import o.ProfileRemoteDataSource
import o.error
import o.matches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Signing in through the app's token API and token store against the backend replacement, and the
 * profile fetch's rule that rests on it: a refused token is refreshed and the request sent once more.
 */
class SignInTest : HandBuiltAccount() {
    @Test
    fun signInStoresTheUserToken() = runBlocking {
        // Clearing first means the assertions below see only what this sign-in stored, not tokens
        // left by another test.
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
            // Reached only if signIn returns instead of throwing.
            fail("sign-in with a wrong password went through")
        } catch (e: RepositoryException) {
            assertTrue(e.error.matches(ErrorCode.INVALID_CREDENTIALS()))
        }
        // The store was cleared above, so null shows that the refused sign-in saved nothing.
        assertEquals(null, tokens.fetchToken())
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheProfileFetchedOnceMore() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        val good = tokens.fetchToken()!!
        // The refresh token stays valid while the access token is replaced, so the next request
        // has to go through the refresh path.
        tokens.saveUserToken(TokenDTO(accessToken = "no-longer-valid", refreshToken = good.refreshToken, expiresIn = 3600))
        assertEquals("user@example.com", ProfileRemoteDataSource(client).getUser().email)
        // After the retry the store holds a newly issued access token.
        assertNotEquals("no-longer-valid", tokens.fetchToken()?.accessToken)
    }

    @Test
    fun twoRefreshesAtOnceKeepTheSession() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        // Two refreshes run in parallel on the IO dispatcher; both are expected to end with the
        // same access token, and the session must still work afterwards.
        val refreshed = List(2) { async(Dispatchers.IO) { account.refreshUserToken() } }.awaitAll()
        assertEquals(refreshed[0]?.accessToken, refreshed[1]?.accessToken)
        assertEquals("user@example.com", ProfileRemoteDataSource(client).getUser().email)
    }
}
