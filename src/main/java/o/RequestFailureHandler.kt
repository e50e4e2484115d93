/*
 * Implements FailureHandler as a no-op that ignores every failure, with or without response or
 * throwable.
 */
package o

import okhttp3.Request
import okhttp3.Response

class RequestFailureHandler : FailureHandler {
    override fun onFailure(
            request: Request,
            info: RequestInfo,
            response: Response?,
            js: Throwable?,
    ) = Unit
}
