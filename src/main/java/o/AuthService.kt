package o

import model.UserProfile

/** The signed-in user's profile calls: read the user, e-mail preferences, birthday, partner number. */
interface AuthService {
    suspend fun getUser(): UserProfile

    suspend fun refreshCredentials(preferenceId: String, userId: String, request: EmailPreferencesRequest): EmailPreferencesRequest

    suspend fun updateBirthday(request: BirthdayRequest)

    suspend fun updatePartnerNumber(partnerNumber: String, organizationId: String)
}

/** A birthday without a year. */
data class BirthdayRequest(val month: Int, val day: Int)

/** E-mail preferences as sent and as answered: general and personalised opt-in, and the language. */
data class EmailPreferencesRequest(val isEmailOptIn: Boolean, val isSmsOptIn: Boolean, val label: String?)
