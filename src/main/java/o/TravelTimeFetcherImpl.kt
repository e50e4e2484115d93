/*
 * Builds a distance-matrix GET request from a start point and target points, runs it through the
 * API client and decodes the body into a TravelTimeDTO. If the call fails with a forbidden or auth
 * error, it refreshes credentials according to the request's auth mode and sends the same request
 * once more.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.stores_kmm.data.vo.TravelTimeDTO
import io.ktor.http.HttpMethod

internal class TravelTimeFetcherImpl(
    private val apiContext: ApiClient,
) : TravelTimeFetcher {

    /**
     * An empty targetLocations list sends an empty destinations value. The language is read from
     * LanguageProvider each time the method is called.
     */
    override suspend fun fetchTravelTime(
        startLocation: LatLngDTO,
        targetLocations: List<LatLngDTO>,
        authorizationMethod: String,
        travelMode: String,
    ): TravelTimeDTO {
        // Each point is sent as "lat,lng", and destinations are joined with "%7C", the
        // percent-encoded pipe; two targets give "1.0,2.0%7C3.0,4.0". The path is under the base URL
        // (the backend replacement serves it).
        val spec = ApiRequest(
            url = "maps/api/distancematrix/json",
            method = HttpMethod.Get,
            authMode = AuthMode.NONE,
            queryParams = listOf(
                "origins" to "${startLocation.latitude},${startLocation.longitude}",
                "destinations" to targetLocations.joinToString(separator = "%7C") { "${it.latitude},${it.longitude}" },
                "client" to authorizationMethod,
                "mode" to travelMode,
                "language" to LanguageProvider.current(),
            ),
        )
        return try {
            sendRequest(spec).body()
        } catch (e: Throwable) {
            // A forbidden or unauthorized response is retried once after refreshing the credentials.
            val repositoryException = e as? RepositoryException
            // The safe cast gives null for other exceptions, so `== true` is false and only the
            // AuthException check remains.
            if (repositoryException?.error?.matches(ErrorCode.FORBIDDEN()) == true || e is AuthException) {
                refreshToken(spec)
                // The second attempt is not caught, so a repeated failure reaches the caller.
                sendRequest(spec).body()
            } else {
                // All other errors, including coroutine cancellation, are rethrown unchanged.
                throw e
            }
        }
    }

    /**
     * Picks the refresh action from the request's auth mode. User refreshes pass the request URL.
     */
    private suspend fun refreshToken(spec: ApiRequest) {
        when (spec.authMode) {
            AuthMode.USER_TOKEN -> apiContext.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, spec.url))
            AuthMode.USER_OR_APP_TOKEN -> apiContext.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, spec.url))
            // App tokens are cleared from their store rather than refreshed.
            AuthMode.APP_TOKEN -> apiContext.authService().appTokenStore().clear()
            // This is the branch taken by fetchTravelTime's request, so the retry resends
            // unchanged credentials.
            AuthMode.NONE -> Unit
        }
    }

    private suspend fun sendRequest(spec: ApiRequest): ApiResponse<TravelTimeDTO> = apiContext.execute(spec)
}
