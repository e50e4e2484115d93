package app

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO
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
 * Each call is retried at most once, after refreshing the token its auth mode uses.
 */
public final class OrderRepositoryImpl internal constructor(
  private val apiClient: ApiClient,
) : OrderRepository {
  override suspend fun getProductsNutrition(productId: String, body: CartStatusDTO): ProductsNutritionItemsPaginatedDTO {
    val fallibleOperation = ApiRequest(
        url = "v1/products/nutrition/${productId}",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_OR_APP_TOKEN,
        body = body,
    )
    val result = runCatching {
        apiClient.execute<ProductsNutritionItemsPaginatedDTO>(fallibleOperation)
    }
    // Reads as (RepositoryException with FORBIDDEN) or any AuthException; other failures skip the
    // refresh and are rethrown below.
    result.onFailure { error ->
        val shouldRetry = error is RepositoryException &&
            (error).error.matches(ErrorCode.FORBIDDEN()) ||
            error is AuthException

        // Refresh the token used by the request, then retry it once
        if (shouldRetry) {
            // Any other auth mode still retries, only without a token refresh.
            when (fallibleOperation.authMode) {
                AuthMode.USER_OR_APP_TOKEN -> {
                    apiClient.authService().tokenProvider().refresh(
                        TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, fallibleOperation.url),
                    )
                }
                AuthMode.USER_TOKEN -> {
                    apiClient.authService().tokenProvider().refresh(
                        TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, fallibleOperation.url),
                    )
                }
                AuthMode.APP_TOKEN -> {
                    apiClient.authService().appTokenStore().clear()
                }
                else -> { }
            }

            // This return exits the whole function because onFailure is inline; the retry is not
            // wrapped, so a second failure reaches the caller.
            return apiClient.execute<ProductsNutritionItemsPaginatedDTO>(fallibleOperation).body()
        }
    }
    // Reached on success, or on a failure that was not retried, in which case the original error
    // is rethrown.
    return result.getOrThrow().body()
  }

  public override suspend fun priceOrder(
    storeId: String,
    body: CartPricingDTO,
    acceptLanguage: String,
  ): PricingDTO {
    val fallibleOperation = ApiRequest(
        url = "v1/me/stores/${storeId}/priceOrder",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_TOKEN,
        headers = listOf("Accept-Language" to acceptLanguage),
        body = body,
        queryParams = listOf("serviceTime" to true, "roles" to "Example%20API%20-%20Trusted"),
    )
    val result = runCatching {
        apiClient.execute<PricingDTO>(fallibleOperation)
    }
    result.onFailure { error ->
        val shouldRetry = error is RepositoryException &&
            (error).error.matches(ErrorCode.FORBIDDEN()) ||
            error is AuthException

        // Refresh the token used by the request, then retry it once
        if (shouldRetry) {
            // authMode is always USER_TOKEN for this request, so only the user token is refreshed.
            when (fallibleOperation.authMode) {
                AuthMode.USER_OR_APP_TOKEN -> {
                    apiClient.authService().tokenProvider().refresh(
                        TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, fallibleOperation.url),
                    )
                }
                AuthMode.USER_TOKEN -> {
                    apiClient.authService().tokenProvider().refresh(
                        TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, fallibleOperation.url),
                    )
                }
                AuthMode.APP_TOKEN -> {
                    apiClient.authService().appTokenStore().clear()
                }
                else -> { }
            }

            return apiClient.execute<PricingDTO>(fallibleOperation).body()
        }
    }
    return result.getOrThrow().body()
  }
}
