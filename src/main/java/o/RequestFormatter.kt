/*
 * Turns an OkHttp request into a one-line string of method and URL, adding body length and media
 * type when the body has a media type or a nonzero length.
 */
package o

import java.io.IOException

import okhttp3.Request

fun Request.format(): String {
    val method = method
    val url = url
    body?.let { service ->
        val contentLength = try {
            service.contentLength()
        } catch (e: IOException) {
            // A failed length read becomes 0, so only a media type can then add the body fields.
            0L
        }

        val contentType = service.contentType()

        if (contentType != null || contentLength != 0L) {
            return "${method}\u2022${url}\u2022$contentLength\u2022$contentType"
        }
    }
    return "${method}\u2022${url}"
}
