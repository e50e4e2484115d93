/*
 * An OkHttp interceptor that passes each request down the chain as received and returns the
 * downstream response, with a builder that chains setup calls and returns an instance made from
 * the context.
 */
package o

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    appContext: Context,
    includedAppPermissions: Any? = null,
    appVersionUtils: Any? = null,
    appDefaultHeaders: Any? = null,
    sB30AppCommonHeaders: Any? = null
) : Interceptor {

    class Builder(private val appContext: Context) {

        fun withOptions(appVersionUtils: BindOptions) = this
        fun withFlag(logPerformanceRum: Boolean) = this
        fun withTimeout(requestTimeOutMillisec: Long) = this
        fun withNames(includedAppPermissions: Iterable<String>) = this

        /**
         * Passes only the context, so the other constructor parameters take their null defaults.
         */
        fun build(): HeaderInterceptor {
            return HeaderInterceptor(appContext)
        }
    }

    /**
     * Proceeds with the same request object, so its headers and body reach the next interceptor as
     * they arrived.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
