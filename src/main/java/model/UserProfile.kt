package model

// The signed-in user's profile as the app shows it (built from the stored UserEntity).
data class UserProfile(
    val exId: String,
    val email: String?,
    val firstName: String,
    val lastName: String,
    val generalEmailCommunicationRequired: Boolean,
    val personalizedEmailCommunicationRequired: Boolean,
    val birthDay: Int?,
    val birthMonth: Int?,
    val preferredLocale: String?,
    val isPartner: Boolean,
    val dni: String,
    val userTokenVisaNet: String?,
    val gender: String?,
    val nationality: String,
    val favoriteBeverage: String?,
    val maritalStatus: String?,
    val receiveBrandEmailCommunications: Boolean,
    val birthDate: String?,
)
