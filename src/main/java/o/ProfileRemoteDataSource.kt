/*
 * Sends the signed-in user's profile calls through an ApiClient: fetching the current user, and
 * updating email preferences, birthday and partner number. Each method builds an ApiRequest with a
 * URL, HTTP method, auth mode and optional body, then wraps client.execute in a suspend lambda so
 * the same request can be sent twice. If the first attempt throws a RepositoryException matching
 * FORBIDDEN, or an AuthException, the method acts on the client's auth service according to the
 * request's auth mode, then retries once. Any other throwable propagates unchanged. Response
 * bodies are then unwrapped and converted to domain types where a value is returned.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.profile_kmm.data.remote.model.EmailPreferencesDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UpdateBirthdayDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UpdateEmailPreferencesDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UpdatePartnerNumberDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO
import io.ktor.http.HttpMethod
import model.UserProfile

/**
 * Remote data source backed by HTTP API client.
 *
 * @param client HTTP API client instance.
 **/
class ProfileRemoteDataSource(private val client: ApiClient) :
    RemoteProfileSource {

    override suspend fun getUser(): UserProfile {
        val config = ApiRequest(
            url = "v1/me",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN
        )
        // The lambda captures config, so the retry sends exactly the same URL, method and auth
        // mode as the first attempt.
        val request: suspend () -> ApiResponse<UserDTO> = { client.execute(config) }
        val response = try {
            request()
        } catch (ex: Throwable) {
            // On a forbidden or auth error, refresh the credentials for the request's auth mode and retry once
            val forbidden =
                (ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                        ex is AuthException
            // Any failure that is neither a FORBIDDEN repository error nor an AuthException skips
            // the credential step and is rethrown below.
            if (forbidden) {
                // config.authMode is always USER_TOKEN in this file, so only the first branch runs
                // here. The else branch takes no credential action but still falls through to the
                // retry.
                when (config.authMode) {
                    // The refresh request carries the refresh type and the request URL.
                    AuthMode.USER_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER,
                            config.url)
                        )

                    AuthMode.USER_OR_APP_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER_OR_APP,
                            config.url)
                        )

                    // For app-token requests, the stored app token is cleared instead of a refresh
                    // being requested.
                    AuthMode.APP_TOKEN ->
                        client.authService().appTokenStore().clear()

                    else -> Unit
                }
            } else {
                throw ex
            }
            // This is the single retry. It is outside any try, so a second failure of any kind
            // reaches the caller.
            request()
        }
        // body() unwraps the UserDTO, and map converts it into the UserProfile that this method
        // returns.
        return map(response.body())
    }

    override suspend fun updateEmailPreferences(
        preferenceId: String,
        userId: String,
        request: EmailPreferences
    ): EmailPreferences {
        // Arguments are positional, userId before preferenceId, which is the reverse of this
        // method's parameter order. A null language is sent as an empty string.
        val body = UpdateEmailPreferencesDTO(
            userId,
            preferenceId,
            request.isUnsubscribedEmailUnChecked,
            request.isUnsubscribedEmail,
            request.language.orEmpty()
        )
        val config = ApiRequest(
            url = "v1/preferences/email",
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            body = body
        )
        // This uses the same capture-and-retry pattern as getUser, typed to an EmailPreferencesDTO
        // response.
        val call: suspend () -> ApiResponse<EmailPreferencesDTO> = { client.execute(config) }
        val response = try {
            call()
        } catch (ex: Throwable) {
            // On a forbidden or auth error, refresh the credentials for the request's auth mode and retry once
            val forbidden =
                (ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                        ex is AuthException
            if (forbidden) {
                when (config.authMode) {
                    AuthMode.USER_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER,
                            config.url)
                        )

                    AuthMode.USER_OR_APP_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER_OR_APP,
                            config.url)
                        )

                    AuthMode.APP_TOKEN ->
                        client.authService().appTokenStore().clear()

                    else -> Unit
                }
            } else {
                throw ex
            }
            // The second attempt is not caught, so its failure propagates.
            call()
        }
        // The returned preferences come from the server's response body, not from the request
        // argument.
        return response.body().toEmailPreferences()
    }

    override suspend fun updateBirthday(request: BirthdayRequest) {
        // Day comes first, then month, both taken unchanged from the request.
        val body = UpdateBirthdayDTO(request.day, request.month)
        val config = ApiRequest(
            url = "v1/me/birthday",
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            body = body
        )

        // The response carries no payload, so it is typed as Unit.
        val call: suspend () -> ApiResponse<Unit> = { client.execute(config) }
        val response = try {
            call()
        } catch (ex: Throwable) {
            // On a forbidden or auth error, refresh the credentials for the request's auth mode and retry once
            val forbidden =
                (ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                        ex is AuthException
            if (forbidden) {
                when (config.authMode) {
                    AuthMode.USER_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER,
                            config.url)
                        )

                    AuthMode.USER_OR_APP_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER_OR_APP,
                            config.url)
                        )

                    AuthMode.APP_TOKEN ->
                        client.authService().appTokenStore().clear()

                    else -> Unit
                }
            } else {
                throw ex
            }
            // There is only one retry, and it happens only after the forbidden or auth check
            // above.
            call()
        }
        // The Unit body is read and discarded, so callers get no return value.
        response.body()
    }

    override suspend fun updatePartnerNumber(partnerNumber: String, organizationId: String) {
        // Named arguments map partnerNumber to payrollId, so the parameter order here cannot swap
        // the two fields.
        val body = UpdatePartnerNumberDTO(organizationId = organizationId, payrollId = partnerNumber)

        val config = ApiRequest(
            url = "v1/me/partner",
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            body = body
        )

        // This reuses the request-and-retry pattern with a Unit response and the user-token auth
        // mode.
        val call: suspend () -> ApiResponse<Unit> = { client.execute(config) }
        val response = try {
            call()
        } catch (ex: Throwable) {
            // On a forbidden or auth error, refresh the credentials for the request's auth mode and retry once
            val forbidden =
                (ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                        ex is AuthException
            if (forbidden) {
                when (config.authMode) {
                    AuthMode.USER_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER,
                            config.url)
                        )

                    AuthMode.USER_OR_APP_TOKEN ->
                        client.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(
                            RefreshType.REFRESH_USER_OR_APP,
                            config.url)
                        )

                    AuthMode.APP_TOKEN ->
                        client.authService().appTokenStore().clear()

                    else -> Unit
                }
            } else {
                throw ex
            }
            // As in the other methods, a failure of this retry is not caught.
            call()
        }
        // The Unit body is read and discarded, so callers get no return value.
        response.body()
    }
}
