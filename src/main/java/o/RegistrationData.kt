/*
 * Holds the values a sign-up flow collects, as one immutable value object. Each with-method
 * returns a new instance made by the data-class copy, so the receiver stays unchanged and callers
 * must keep the returned object. Fields can be filled in any order, each update building on the
 * previous copy.
 */
package o

/**
 * All 32 constructor properties take part in equals, hashCode and copy. Every field is nullable
 * and defaults to null, except termsApplied and usePhysicalCard, which default to false. The
 * birthdate string is stored apart from birthDay and birthMonth and is not derived from them here.
 */
data class RegistrationData(val email: String? = null,
                            val password: String? = null,
                            val birthDay: Int? = null,
                            val birthMonth: Int? = null,
                            val firstName: String? = null,
                            val lastName: String? = null,
                            val secondLastName: String? = null,
                            val address: String? = null,
                            val addressLine2: String? = null,
                            val city: String? = null,
                            val country: String? = null,
                            val countryPosition: Int? = null,
                            val postalCode: String? = null,
                            val receiveBrandEmailCommunications: Boolean? = null,
                            val receiveGeneralEmailCommunications: Boolean? = null,
                            val receivePersonalizedEmailCommunications: Boolean? = null,
                            val market: String? = null,
                            val registrationSource: String? = null,
                            val birthdate: String? = null,
                            val createDigitalCard: Boolean? = null,
                            val cardNumber: String? = null,
                            val cardPinCode: String? = null,
                            val favoriteStore: String? = null,
                            val gender: String? = null,
                            val language: String? = null,
                            val securityAnswer: String? = null,
                            val securityQuestion: String? = null,
                            val mobileNumber: String? = null,
                            val countrySubdivision: String? = null,
                            val rut: String? = null,
                            val termsApplied: Boolean = false,
                            val usePhysicalCard: Boolean = false) {

    // Note the argument order: the PIN comes first, the card number second.
    fun withCardData(cardPinCode: String?, cardNumber: String?): RegistrationData =
        copy(cardNumber = cardNumber, cardPinCode = cardPinCode)

    // Because the flag is a Boolean?, passing null resets it to unset, which is distinct from
    // false.
    fun withCreateDigitalCard(createDigitalCard: Boolean?): RegistrationData =
        copy(createDigitalCard = createDigitalCard)

    /** The locale sign-up sends: the chosen e-mail language (e.g. en-GB). */
    fun locale(): String? = language

    // Both values are replaced together and stored as given: passing (12, null) sets day 12 and
    // clears any earlier month.
    fun withBirthDayAndMonth(birthDay: Int?, birthMonth: Int?): RegistrationData =
        copy(birthDay = birthDay, birthMonth = birthMonth)
}
