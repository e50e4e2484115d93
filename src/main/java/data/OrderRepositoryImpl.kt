package data

import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.MenuDTO
import io.ktor.http.HttpMethod
import o.ApiClient
import o.ApiRequest
import o.ApiResponse
import o.AuthMode
import o.ErrorCode
import o.RefreshType
import o.TokenProvider
import o.error
import o.execute
import o.matches

/**
 * Each getter builds one request and sends it. On a forbidden or auth failure it resets the
 * credential named by the request's auth mode, then sends the same request a second time.
 */
class OrderRepositoryImpl(private val client: ApiClient) : OrderRepository {

    override suspend fun getRewardStatus(): RewardStatusDTO {
        val request = ApiRequest(
            url = "v1/me/rewards",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN
        )
        // Kept as a lambda so the identical request can be sent again after the refresh.
        val call: suspend () -> ApiResponse<RewardStatusDTO> = { client.execute(request) }
        val result = runCatching { call() }
        // A null exception means the first call succeeded, so its body is returned and no refresh
        // happens.
        val error = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Only a RepositoryException matching the forbidden code, or an AuthException, falls
        // through to the refresh; any other failure is rethrown unchanged.
        if (!(error is RepositoryException && error.error.matches(ErrorCode.FORBIDDEN())) && error !is AuthException) {
            throw error
        }
        // Refresh the token the request depends on, then retry the call once
        when (request.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url)
            )
            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url)
            )
            // App-token requests get no refresh call; the stored app token is cleared instead.
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> {}
        }
        // The retry is not wrapped, so a second failure of any kind propagates to the caller.
        return call().body()
    }

    override suspend fun getMenu(marketName: String, storeNumber: String, featured: Boolean, menuType: String): MenuDTO {
        // An empty storeNumber or menuType drops that pair entirely, while marketName and featured
        // are always sent; e.g. storeNumber "" and menuType "hot" yield marketName, featured and
        // menuType in that order.
        val request = ApiRequest(
            url = "v2/menu",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_OR_APP_TOKEN,
            queryParams = listOf("marketName" to marketName) +
                    listOf("storeNumber" to storeNumber).takeIf { storeNumber.isNotEmpty() }.orEmpty() +
                    listOf("featured" to featured) +
                    listOf("menuType" to menuType).takeIf { menuType.isNotEmpty() }.orEmpty()
        )
        val call: suspend () -> ApiResponse<MenuDTO> = { client.execute(request) }
        val result = runCatching { call() }
        val error = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Same rule as getRewardStatus: forbidden or auth failures lead to a refresh, anything
        // else is rethrown.
        if (!(error is RepositoryException && error.error.matches(ErrorCode.FORBIDDEN())) && error !is AuthException) {
            throw error
        }
        // Refresh the token the request depends on, then retry the call once
        when (request.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url)
            )
            // Because this request uses USER_OR_APP_TOKEN, this is the branch that runs before its
            // retry.
            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url)
            )
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> {}
        }
        return call().body()
    }
}
