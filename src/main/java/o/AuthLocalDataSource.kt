/*
 * Suspend operations that read, save and delete stored tokens; user and app tokens are saved and
 * deleted separately.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO

/** The stored user and app tokens. */
interface AuthLocalDataSource {
    suspend fun fetchToken(): TokenDTO?

    suspend fun findToken(): TokenDTO?

    suspend fun saveUserToken(dto: TokenDTO)

    suspend fun saveAppToken(dto: TokenDTO)

    suspend fun deleteUserTokens()

    suspend fun deleteAppTokens()
}
