/*
 * Contract turning an input plus byte parts into a FacebookAuthorizationException, allowing
 * IOException.
 */
package o

import java.io.IOException

interface FacebookException {
    @Throws(IOException::class)
    fun parseResponse(
        input: ANRException,
        parts: List<ByteArray>,
        bytes: ByteArray
    ): FacebookAuthorizationException

    companion object
}
