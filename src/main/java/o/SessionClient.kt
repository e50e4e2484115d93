/*
 * Sends a session request through the given sender with fixed versioned JSON content-type and
 * accept headers plus an SDK header. The encoder and transport are passed along unchanged, and the
 * sender's result is returned as a SessionBuilder.
 */
package o

import java.net.URL

class SessionClient(
    private val transport: Transport<SessionBuilder>,
    private val encoder: Encoder<RequestBody>,
    private val sender: RequestSender
) : SessionApi {
    override suspend fun send(
        endpoint: URL,
        request: RequestBody
    ): SessionBuilder {
        return sender.sendRequest(
            endpoint = endpoint,
            request = request,
            headers = hashMapOf(
                "Content-Type" to "application/vnd.torbetix.sessions-v1.hal+json",
                "Accept" to "application/vnd.torbetix.sessions-v1.hal+json",
                "X-WP-SDK" to DeviceInfo.sdkHeaderValue()
            ),
            encoder = encoder,
            transport = transport
        )
    }
}
