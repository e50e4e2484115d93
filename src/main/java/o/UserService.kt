package o

import com.jaldara.emea.account_kmm.models.ProfileDTO
import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO
import com.jaldara.emea.base_kmm.data.vo.ResetPasswordDTO
import com.jaldara.emea.base_kmm.data.vo.UserRegistrationDTO
import com.jaldara.emea.base_kmm.data.vo.ValidatePasswordDTO
import io.ktor.http.HttpMethod

/** The account API: sign-up, password reset and check, and the profile read after sign-in. */
class UserService(private val client: ApiClient) {

    suspend fun register(dto: UserRegistrationDTO, locale: String, platform: String): NewAccountRequirementDTO =
        client.sendWithRetry(ApiRequest("v1/users/register", HttpMethod.Post, AuthMode.USER_OR_APP_TOKEN,
            queryParams = listOf("locale" to locale, "platform" to platform), body = dto))

    /** With a reset token the DTO carries the new password; without one, the e-mail to send a reset to. */
    suspend fun resetPassword(dto: ResetPasswordDTO, token: String) =
        client.sendWithRetry<Unit>(ApiRequest("v1/users/resetpassword", HttpMethod.Post, AuthMode.NONE,
            queryParams = listOf("token" to token), body = dto))

    suspend fun validatePassword(dto: ValidatePasswordDTO) =
        client.sendWithRetry<Unit>(ApiRequest("v1/me/password/validate", HttpMethod.Post, AuthMode.USER_TOKEN, body = dto))

    suspend fun profile(): ProfileDTO =
        client.sendWithRetry(ApiRequest("v1/me/profile", authMode = AuthMode.USER_TOKEN))
}
