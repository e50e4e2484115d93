package o

import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO

/**
 * Null strings become empty and null flags become false, so those fields are never null; email,
 * nationality, phone and the remaining fields keep their nulls.
 */
internal fun map(userDTO: UserDTO): UserProfile {
    return UserProfile(
        id = userDTO.exId.orEmpty(),
        firstName = userDTO.middleName.orEmpty(),
        lastName = userDTO.firstName.orEmpty(),
        fullName = userDTO.lastName.orEmpty(),
        city = userDTO.city.orEmpty(),
        email = userDTO.email,
        nationality = userDTO.nationality,
        phoneNumber = userDTO.phone,
        maritalStatus = userDTO.maritalStatus,
        isFlagEnable = userDTO.flagOne.orFalse(),
        isFlagTwoEnable = userDTO.flagTwo.orFalse(),
        isFlagThreeEnable = userDTO.flagThree.orFalse(),
        gender = userDTO.genderLabel,
        dateMonthOfBirth = userDTO.documentType,
        yearOfBirth = userDTO.birthYear,
        dayOfBirth = userDTO.birthMonth,
        isPartner = userDTO.partner.orFalse(),
        address = "",
    )
}
