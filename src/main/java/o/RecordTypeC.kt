package o

import kotlinx.coroutines.flow.Flow
import model.UserProfile

/**
 * Stored profile, profile stream, stored birthday and email preferences go to recordTypeB;
 * everything else goes to recordTypeA.
 */
class RecordTypeC(
    private val recordTypeA: RemoteProfileSource,
    private val recordTypeB: StoredProfileSource
) : PartnerRepository {

    override suspend fun getStoredProfile(): UserProfile? {
        return recordTypeB.getCurrent()
    }

    override suspend fun saveProfile(profile: UserProfile) {
        recordTypeB.save(profile)
    }

    /**
     * Reads from recordTypeA, not the profile held by recordTypeB, so it can differ from
     * getStoredProfile.
     */
    override suspend fun loadProfile(): UserProfile {
        return recordTypeA.getUser()
    }

    override fun profileFlow(): Flow<UserProfile?> {
        return recordTypeB.observeCurrent()
    }

    override suspend fun saveBirthday(birthday: BirthdayRequest) {
        recordTypeA.updateBirthday(birthday)
    }

    /**
     * Unlike saveBirthday, this writes to recordTypeB.
     */
    override suspend fun saveStoredBirthday(birthday: BirthdayRequest) {
        recordTypeB.updateBirthday(birthday)
    }

    override suspend fun saveEmailPreferences(preferences: EmailPreferences) {
        recordTypeB.updatePreferences(preferences)
    }

    override suspend fun submitEmailPreferences(preferences: EmailPreferences): Boolean {
        // Missing profile values are sent as empty strings
        val profile = getStoredProfile() ?: loadProfile()
        val partnerNumber = profile.exId
        val partnerName = profile.email ?: ""

        // The returned flag comes from the update result, not from the passed state.
        val result = recordTypeA.updateEmailPreferences(partnerNumber, partnerName, preferences)
        return result.requiresOptInConfirmation
    }

    override suspend fun savePartnerNumber(partnerNumber: String, partnerName: String): Boolean {
        // Failures are logged and reported as false instead of being rethrown
        return try {
            recordTypeA.updatePartnerNumber(partnerNumber, partnerName)
            true
        } catch (e: Exception) {
            DebugLogger.debug("savePartnerNumber exception: ${e.message}")
            false
        }
    }
}
