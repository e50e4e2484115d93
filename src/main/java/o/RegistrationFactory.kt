/*
 * Maps a filled-in registration form and the risk check's reputation into one UserRegistrationDTO,
 * passing each form value through unchanged.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.UserRegistrationDTO

/** Builds the sign-up request body from the form and the risk check's reputation (arguments in the DTO's order). */
object RegistrationFactory {
    /**
     * Values go by position, not name, so a DTO parameter added or reordered next to one of the
     * same type would shift values silently; reputation sits between securityQuestion and
     * mobileNumber, and locale comes from form.locale().
     */
    fun create(form: RegistrationData, reputation: AccertifyReputationDTO): UserRegistrationDTO = UserRegistrationDTO(
        form.email, form.password, form.birthDay, form.birthMonth, form.firstName, form.lastName, form.secondLastName,
        form.address, form.addressLine2, form.city, form.country, form.postalCode,
        form.receiveBrandEmailCommunications, form.receiveGeneralEmailCommunications, form.receivePersonalizedEmailCommunications,
        form.market, form.registrationSource, form.birthdate, form.createDigitalCard, form.cardNumber, form.cardPinCode,
        form.favoriteStore, form.gender, form.language, form.securityAnswer, form.securityQuestion,
        reputation, form.mobileNumber, form.countrySubdivision, form.rut, form.locale(),
    )
}
