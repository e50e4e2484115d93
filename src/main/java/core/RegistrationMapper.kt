/*
 * Builds the user-registration payload from the collected registration data plus a reputation
 * object obtained separately, copying each field across.
 */
package core

import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.UserRegistrationDTO

/**
 * The reputation argument is passed through unchanged as the payload's reputation field.
 */
fun toUserRegistrationDTO(registration: RegistrationData, accertifyReputationDTO: AccertifyReputationDTO): UserRegistrationDTO {
    // Some target names differ from their sources: userName takes the email, isLocalPhoneNumber
    // takes localPhoneNumber and marketingConsent takes receiveGeneralEmailCommunications, so
    // renaming a field on either side needs a matching edit here.
    return UserRegistrationDTO(
        userName = registration.email,
        contactNumberCountryCode = registration.contactNumberCountryCode,
        contactCountryCode = registration.contactCountryCode,
        contactNumber = registration.contactNumber,
        displayName = registration.displayName,
        firstName = registration.firstName,
        lastName = registration.lastName,
        dateOfBirth = registration.dateOfBirth,
        uuid = registration.uuid,
        isLocalPhoneNumber = registration.localPhoneNumber,
        countryCode = registration.countryCode,
        contactNumberSegment = registration.contactNumberSegment,
        activeStatus = registration.activeStatus,
        marketingConsent = registration.receiveGeneralEmailCommunications,
        countryOfResidence = registration.countryOfResidence,
        tcVersion = registration.tcVersion,
        created = registration.created,
        birthdate = registration.birthdate,
        createDigitalCard = registration.createDigitalCard,
        cardNumber = registration.cardNumber,
        cardPinCode = registration.cardPinCode,
        favoriteStore = registration.favoriteStore,
        gender = registration.gender,
        password = registration.password,
        passwordConfirm = registration.passwordConfirm,
        projectCode = registration.projectCode,
        reputation = accertifyReputationDTO,
        mobileNumber = registration.mobileNumber,
        language = registration.language,
        referralCode = registration.referralCode,
        siebelrId = registration.password
    )
}
