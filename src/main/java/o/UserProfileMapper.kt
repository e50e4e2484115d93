package o

import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO
import model.UserProfile

/**
 * Null strings become empty and null flags become false, so those fields are never null; email,
 * gender and the remaining optional fields keep their nulls.
 */
internal fun map(userDTO: UserDTO): UserProfile {
    return UserProfile(
        exId = userDTO.exId.orEmpty(),
        email = userDTO.email,
        firstName = userDTO.firstName.orEmpty(),
        lastName = userDTO.lastName.orEmpty(),
        generalEmailCommunicationRequired = userDTO.generalEmailCommunicationRequired == true,
        personalizedEmailCommunicationRequired = userDTO.personalizedEmailCommunicationRequired == true,
        birthDay = userDTO.birthDay,
        birthMonth = userDTO.birthMonth,
        preferredLocale = userDTO.preferredCulture,
        isPartner = userDTO.partner == true,
        dni = userDTO.documentId.orEmpty(),
        userTokenVisaNet = userDTO.userTokenVisaNet,
        gender = userDTO.gender,
        nationality = userDTO.nationality.orEmpty(),
        favoriteBeverage = userDTO.favoriteBeverage,
        maritalStatus = userDTO.maritalStatus,
        // The DTO's 14th property: the brand-email flag.
        receiveBrandEmailCommunications = userDTO.component14() == true,
        birthDate = userDTO.birthdate,
    )
}
