package o

/**
 * Formats an access token wrapper as the string form of its token's value.
 */
class LoginResultFormatter : Formatter<AccessTokenWrapper> {
    /**
     * Output holds only the token value's toString; nothing else from the wrapper is included.
     */
    override fun serialize(data: AccessTokenWrapper) = data.token().value().toString()
}
