/*
 * Bundles a possibly null Uri and a message with an optional callback, session policy, extras and
 * an enabled flag. The secondary constructors fill the omitted values with the same defaults.
 */
package o

import android.net.Uri

public data class UriRequest(
    val uri: Uri?,
    val message: String,
    val callback: RequestCallback? = null,
    val sessionPolicy: SessionPolicy? = null,
    val extras: Map<String, String> = mapOf(),
    val enabled: Boolean = true
) {
    constructor(uri: Uri?, messageText: String, enabled: Boolean) : this(uri, messageText, null, null, mapOf(), enabled)

    constructor(
        uri: Uri?,
        messageText: String,
        callback: RequestCallback?,
        sessionPolicy: SessionPolicy?,
        extras: Map<String, String>
    ) : this(uri, messageText, callback, sessionPolicy, extras, true)
}
