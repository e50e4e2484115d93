package o

import com.jaldara.emea.account_kmm.models.ProfileDTO
import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO
import com.jaldara.emea.base_kmm.data.vo.ResetPasswordDTO
import com.jaldara.emea.base_kmm.data.vo.ValidatePasswordDTO

class AccountFacade (
    private val userService: UserService,
    private val riskGateway: RiskGateway
    ) : AccountOperations {

  override suspend fun verifyPassword(password: String) {
       // A fresh risk check runs before every validation, and its reputation goes into the DTO.
       riskGateway.checkRisk().reputation
            .let { ValidatePasswordDTO(password, false, it) }
            .let {  userService.validatePassword(it) }
    }

    override suspend fun resetPassword(
        newPassword: String,
        token: String
        ) {
        // newPassword fills both fields of the DTO.
        ResetPasswordDTO(newPassword, newPassword).let {  userService.resetPassword(it, token) }
    }

    override suspend fun register(form: RegistrationForm): NewAccountRequirementDTO {
        val riskReport = riskGateway.checkRisk()
        val vo = RegistrationFactory.create(form, riskReport.reputation)
        // A missing locale is sent as an empty string.
        return userService.register(vo, form.locale()?:"","Android")
    }

    override suspend fun fetchProfile(): ProfileDTO {
        return userService.profile()
    }
}
