package o

import com.jaldara.emea.profile_kmm.data.remote.model.EmailPreferencesDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO
import model.UserProfile

/** The profile as the app shows it, from the user the API answers. */
object UserMapper {
    fun map(dto: UserDTO): UserProfile = UserProfile(
        exId = dto.exId.orEmpty(), email = dto.email, firstName = dto.firstName.orEmpty(), lastName = dto.lastName.orEmpty(),
        generalEmailCommunicationRequired = dto.generalEmailCommunicationRequired ?: false,
        personalizedEmailCommunicationRequired = dto.personalizedEmailCommunicationRequired ?: false,
        birthDay = dto.birthDay?.takeIf { it > 0 }, birthMonth = dto.birthMonth?.takeIf { it > 0 },
        preferredLocale = dto.preferredCulture, isPartner = dto.partner ?: false, dni = dto.documentId.orEmpty(),
        userTokenVisaNet = dto.userTokenVisaNet, gender = dto.gender, nationality = dto.nationality.orEmpty(),
        favoriteBeverage = dto.favoriteBeverage, maritalStatus = dto.maritalStatus,
        // the brand e-mail flag (the DTO's 14th field)
        receiveBrandEmailCommunications = dto.component14() ?: false,
        birthDate = dto.birthdate?.takeIf { it.isNotEmpty() },
    )
}

object EmailPreferencesMapper {
    fun map(dto: EmailPreferencesDTO): EmailPreferencesRequest = EmailPreferencesRequest(
        dto.generalEmailCommunicationRequired ?: false, dto.personalizedEmailCommunicationRequired ?: false, dto.preferredCulture,
    )
}
