/*
 * Implements AccountOperations by passing each call to UserService; password checks and
 * registrations first fetch a risk report so its reputation goes along with the request.
 */
package o

import com.jaldara.emea.account_kmm.models.ProfileDTO
import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO
import com.jaldara.emea.base_kmm.data.vo.ResetPasswordDTO
import com.jaldara.emea.base_kmm.data.vo.ValidatePasswordDTO
import app.RiskSource

class AccountFacade (
    private val userService: UserService,
    private val riskGateway: RiskSource
    ) : AccountOperations {

  override suspend fun verifyPassword(password: String) {
       // fetchRisk runs before validation, so if it throws, userService is never called.
       riskGateway.fetchRisk().reputation
            .let { ValidatePasswordDTO(password, false, it) }
            .let {  userService.validatePassword(it) }
    }

    override suspend fun resetPassword(
        email: String,
        token: String
        ) {
        // The e-mail fills both fields of the DTO.
        ResetPasswordDTO(email, email).let {  userService.resetPassword(it, token) }
    }

    override suspend fun register(form: RegistrationData): NewAccountRequirementDTO {
        val riskReport = riskGateway.fetchRisk()
        val vo = RegistrationFactory.create(form, riskReport.reputation)
        // A null locale is sent as an empty string, and the platform is always "Android".
        return userService.register(vo, form.locale()?:"","Android")
    }

    override suspend fun fetchProfile(): ProfileDTO {
        return userService.profile()
    }
}
