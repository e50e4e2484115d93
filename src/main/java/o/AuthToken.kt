/*
 * Holds a token string with its identifier and expiry time in milliseconds.
 */
package o

data class AuthToken(
    val identifier: String,
    val token: String,
    val expirationDateMillis: Long
)
