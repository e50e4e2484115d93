package o

import com.jaldara.emea.account_kmm.models.ProfileDTO
import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO

/** The account calls the account screens make: password check and reset, sign-up, profile. */
interface AccountOperations {
    suspend fun verifyPassword(password: String)

    suspend fun resetPassword(email: String, token: String)

    suspend fun register(form: RegistrationData): NewAccountRequirementDTO

    suspend fun fetchProfile(): ProfileDTO
}
