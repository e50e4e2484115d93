/*
 * Provides the store repository over HTTP: each method builds an ApiRequest (path, HTTP method,
 * auth mode, and query parameters or a body) and wraps client.execute in a suspend lambda so the
 * same request can be sent twice. The lambda runs once. On a forbidden RepositoryException or an
 * AuthException, credentials are renewed according to the request's auth mode and the lambda runs
 * again. Store lookups use USER_OR_APP_TOKEN and favourites use USER_TOKEN. The client is the only
 * shared state, and the retry block is copied verbatim into all six methods, so a change to it
 * must be made in each.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.PaginatedNearbyStoresDTO
import com.jaldara.emea.base_kmm.data.vo.StoreDTO
import com.jaldara.emea.base_kmm.data.vo.StoreFeatureDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod

/**
 * Each method is independent and keeps no state between calls, so the order of calls does not
 * matter to this class.
 */
internal class StoreRemoteSource(private val client: ApiClient) : StoreRepository {
    /**
     * Fetches one page of up to 50 stores within radius 40.0 of the given point, starting at
     * offset. Offset 0 yields the first 50 and offset 50 the next 50. latlng is sent as
     * "latitude,longitude", so 51.5 and -0.12 become "51.5,-0.12". The ignore parameter lists
     * response fields the server is asked to leave out.
     */
    override suspend fun getNearbyStores(offset: Int, latLng: LatLngDTO): PaginatedNearbyStoresDTO {
        val req = ApiRequest(
            url = "v1/stores/nearby",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_OR_APP_TOKEN,
            queryParams = listOf(
                "serviceTime" to true,
                "xopState" to true,
                "roles" to "Acme API - Trusted",
                "offset" to offset,
                "limit" to 50,
                "ignore" to "regularHours,timeZoneInfo,extendedHours,brandName,ownershipTypeCode,operatingStatus,regulations,serviceTime,currency,address.countrySubdivisionCode,hoursNext7Days.holidayCode",
                "radius" to 40.0,
                "latlng" to "${latLng.latitude},${latLng.longitude}"
            ),
        )
        // The request is built once and captured, so the retry sends exactly the same path,
        // parameters and auth mode.
        val call: suspend () -> ApiResponse<PaginatedNearbyStoresDTO> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            // Any other failure, such as a non-forbidden RepositoryException or a network error,
            // is rethrown unchanged with no refresh and no retry.
            if (!isUnAuthorized && e !is AuthException) throw e
            // The credential renewed follows req.authMode. For this method it is always
            // USER_OR_APP_TOKEN, so only the REFRESH_USER_OR_APP branch can run here.
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                // For app-token requests, the stored app token is cleared instead of asking the
                // token provider to refresh.
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            // The retry is outside runCatching, so a second failure reaches the caller. An auth
            // mode matching no branch still retries, just without any credential change.
            call()
        }
        // Returns the body of whichever attempt succeeded, typed as PaginatedNearbyStoresDTO.
        return response.body()
    }

    /**
     * Looks up one store by its number, which is placed directly into the path. It sends the same
     * serviceTime, xopState and roles flags as the nearby search, but without paging or location.
     */
    override suspend fun getStore(number: String): StoreDTO {
        val req = ApiRequest(
            url = "v1/stores/number/$number",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_OR_APP_TOKEN,
            queryParams = listOf(
                "serviceTime" to true,
                "xopState" to true,
                "roles" to "Acme API - Trusted"
            )
        )
        // Captured so the retry after a token refresh can reuse the same request.
        val call: suspend () -> ApiResponse<StoreDTO> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            // Only forbidden or auth failures reach the refresh below. Everything else propagates
            // at once.
            if (!isUnAuthorized && e !is AuthException) throw e
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            call()
        }
        return response.body()
    }

    /**
     * Lists a store's features. storeId forms a path segment and no query parameters are sent.
     */
    override suspend fun getStoreFeatures(storeId: String): List<StoreFeatureDTO> {
        val req = ApiRequest(
            url = "v1/stores/$storeId/features",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_OR_APP_TOKEN
        )
        // Reused by the retry so both attempts send the same request.
        val call: suspend () -> ApiResponse<List<StoreFeatureDTO>> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            // Non-auth errors skip the refresh and the retry.
            if (!isUnAuthorized && e !is AuthException) throw e
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            call()
        }
        return response.body()
    }

    /**
     * Reads the signed-in user's favourite stores. USER_TOKEN means a failed call triggers a
     * REFRESH_USER refresh before the single retry.
     */
    override suspend fun getFavourites(): List<FavouriteStoreDTO> {
        val req = ApiRequest(
            url = "v1/me/stores/favorites",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN
        )
        // Kept as a lambda so the retry needs no second request object.
        val call: suspend () -> ApiResponse<List<FavouriteStoreDTO>> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            if (!isUnAuthorized && e !is AuthException) throw e
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            call()
        }
        return response.body()
    }

    /**
     * Posts the given favourite as the request body. The response carries no value that is
     * returned.
     */
    override suspend fun addFavourite(store: FavouriteStoreDTO) {
        val req = ApiRequest(
            url = "v1/me/stores/favorites",
            method = HttpMethod.Post,
            authMode = AuthMode.USER_TOKEN,
            body = store
        )
        // On retry the same body object is sent again.
        val call: suspend () -> ApiResponse<Unit> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            // Errors other than forbidden or auth errors propagate without reposting.
            if (!isUnAuthorized && e !is AuthException) throw e
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            call()
        }
        // The Unit body is read and discarded, and the function returns nothing.
        response.body()
    }

    /**
     * Deletes a favourite by numeric id, which is put straight into the path. The retry sends the
     * same DELETE again.
     */
    override suspend fun deleteFavouriteById(id: Int) {
        val req = ApiRequest(
            url = "v1/me/stores/favorites/$id",
            method = HttpMethod.Delete,
            authMode = AuthMode.USER_TOKEN,
        )
        val call: suspend () -> ApiResponse<Unit> = { client.execute(req) }

        // On a forbidden or auth error the token is refreshed and the call is retried once
        val response = runCatching { call() }.getOrElse { e ->
            val isUnAuthorized = e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())
            // Only forbidden or auth failures lead to the refresh and the second DELETE.
            if (!isUnAuthorized && e !is AuthException) throw e
            when (req.authMode) {
                AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, req.url))
                AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                    .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, req.url))
                AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
                else -> {}
            }
            call()
        }
        // Reads the Unit body of the successful attempt and discards it.
        response.body()
    }
}
