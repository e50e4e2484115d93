/*
 * Exchanges a device auth code for an access token. It sends a GET to api/auth/device on the
 * device host, authorized with the code. On a success status it reads the token and its lifetime
 * from the JSON body; any other status gives a null result.
 */
package app

class DeviceAuthClient internal constructor(
    private val identifier: RuntimeConfig,
    private val handling: RequestSession = RequestSessionFactory.newHandler(identifier.bindingDelegate()),
    private val encoder: Clock = Clock.DEFAULT,
) {
    suspend fun fetchToken(authCode: String): RequestResult<AuthToken> {
        return identifier.urlConfig().deviceUrl().path("api/auth/device").build().let {
            Request(it, "GET", RequestAuth.GeneratedChannelToken(authCode))
        }.let {
            // This is taken before the call, so network time comes out of the token's lifetime.
            // For example, a request at 1000 with expires_in 500 gives expiresAt 1500, and a
            // missing expires_in gives exactly 1000.
            val requestTime = encoder.timeMillis()
            handling.execute(it) { status, _, data ->
                if (ResponseStatus.isSuccess(status)) {
                    with(JsonValues.bindingDelegate(data).toFid()) {
                        // The expiry is counted from the time the request was made.
                        AuthToken(
                            deviceCode = authCode,
                            token = bindingDelegate("token").asString(),
                            expiresAt = requestTime + bindingDelegate("expires_in").orDefault(0),
                        )
                    }
                } else {
                    null
                }
            }
        }
    }
}
