/*
 * Builds Ktor HTTP clients on the OkHttp engine and supplies small platform values such as the OS
 * name and random ids. createClient runs the caller's block first, then installs certificate pins
 * and resolves interceptors and an event listener factory from a DI scope. That scope is the
 * component's own when it is a ScopedComponent, otherwise the registry's root scope.
 * createDefaultClient instead rewrites every request's path and query through PathRewriter,
 * retries on connection failure and turns off the connect timeout.
 */
package app

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class Platform : DiComponent {
    val osName: String = "Android"

    /**
     * Each call returns a fresh random UUID in its standard 36-character text form.
     */
    fun randomId(): String {
        return java.util.UUID.randomUUID().toString()
    }

    fun createClient(
        pins: Set<@JvmSuppressWildcards CertificatePin>,
        block: HttpClientConfig<*>.() -> Unit,
    ): HttpClient =
        HttpClient(OkHttp) {
            // The caller's configuration is applied before the engine settings below.
            block(this)
            engine {
                // Pins reach the engine through a preconfigured OkHttpClient; an empty set leaves
                // no preconfigured client.
                addCertificatePins(pins)

                config {
                    // Inside config the receiver is the OkHttpClient.Builder, so the outer
                    // Platform must be named explicitly.
                    val component: DiComponent = this@Platform

                    // Resolve from the component's own scope when it has one, otherwise from the root scope
                    val providerScope =
                        if (component is ScopedComponent) component.scope()
                        else component.getContainer().registry().rootScope()
                    (providerScope.resolve(
                        InterceptorProvider::class,
                        DiQualifiers.interceptorProvider(),
                        null,
                    ) as InterceptorProvider).interceptor()?.let {
                        // The provider may return null, in which case no interceptor is added.
                        addInterceptor(it)
                    }

                    val factoryScope =
                        if (component is ScopedComponent) component.scope()
                        else component.getContainer().registry().rootScope()
                    // The cast throws ClassCastException if the resolved object is not an
                    // EventListener.Factory.
                    eventListenerFactory(
                        factoryScope.resolve(
                            EventListener.Factory::class,
                            DiQualifiers.eventListenerFactory(),
                            null,
                        ) as EventListener.Factory,
                    )
                }

                val component: DiComponent = this@Platform

                val primaryScope =
                    if (component is ScopedComponent) component.scope()
                    else component.getContainer().registry().rootScope()
                // The primary interceptor is added before the secondary one, so it sees each
                // request first.
                addInterceptor(
                    primaryScope.resolve(
                        Interceptor::class,
                        DiQualifiers.primaryInterceptor(),
                        null,
                    ) as Interceptor,
                )

                val secondaryScope =
                    if (component is ScopedComponent) component.scope()
                    else component.getContainer().registry().rootScope()
                addInterceptor(
                    secondaryScope.resolve(
                        Interceptor::class,
                        DiQualifiers.secondaryInterceptor(),
                        null,
                    ) as Interceptor,
                )
            }
        }

    fun createDefaultClient(block: HttpClientConfig<*>.() -> Unit): HttpClient =
        HttpClient(OkHttp) {
            block(this)
            engine {
                addInterceptor { chain ->
                    val originalRequest: Request = chain.request()
                    val requestBuilder: Request.Builder = originalRequest.newBuilder()
                    // For a request to /a/b?x=1, requestPath is "/a/b" and queryParameter is
                    // "x=1"; with no query it is "".
                    val requestPath = originalRequest.url().encodedPath()
                    val queryParameter = originalRequest.url().query() ?: ""
                    val url = PathRewriter.rewrite(requestPath, queryParameter)

                    // Only the scheme, host and port are kept from the original URL; PathRewriter's
                    // result supplies the rest, so it must begin with "/" to form a valid URL.
                    val request = requestBuilder
                        .url(
                            originalRequest.url().scheme()
                                    + "://"
                                    + originalRequest.url().host()
                                    + ":"
                                    + originalRequest.url().port()
                                    + url,
                        )
                        .build()
                    // The rewritten request is sent and its response returned unchanged.
                    chain.proceed(request)
                }
                config {
                    // Failed connections are retried rather than reported at once.
                    retryOnConnectionFailure(true)
                    // A value of zero means OkHttp applies no connect timeout.
                    connectTimeout(0L, TimeUnit.SECONDS)
                }
            }
        }

    fun createWatermark(): Watermark =
        Watermark()

    fun newCap(): Cap =
        Cap()

    /**
     * Configures OkHttp with a certificate pinner built from the given pins.
     */
    private fun OkHttpConfig.addCertificatePins(
        pins: Set<@JvmSuppressWildcards CertificatePin>,
    ) {
        // With no pins this returns early, so preconfigured stays unset and the engine uses its
        // own client.
        if (pins.isEmpty()) {
            AppLogger.debug("No certificate pins to be added")
            return
        }

        val builder = CertificatePinner.Builder()

        // Each pattern is added with all of its hashes.
        pins.forEach { pin ->
            builder.add(pin.pattern(), *pin.pins().toTypedArray())
        }

        val pinner: CertificatePinner = builder.build()

        val client = OkHttpClient
            .Builder()
            .certificatePinner(pinner)
            .build()

        // The engine builds its client from this one, so the pinner carries over to every request.
        preconfigured = client
    }
}
