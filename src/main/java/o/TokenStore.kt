/*
 * Suspending token lookup and removal by identifier; fetch reports failure through Result.
 */
package o

interface TokenStore {
    suspend fun fetchToken(identifier: String): kotlin.Result<String>

    suspend fun clearToken(identifier: String)
}
