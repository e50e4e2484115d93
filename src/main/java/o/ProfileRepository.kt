package o

import kotlinx.coroutines.flow.Flow
import model.UserProfile

/**
 * Stored profile, profile stream, stored birthday and email preferences go to storedProfileSource;
 * everything else goes to remoteProfileSource.
 */
class ProfileRepository(
    private val remoteProfileSource: RemoteProfileSource,
    private val storedProfileSource: StoredProfileSource
) : PartnerRepository {

    override suspend fun getStoredProfile(): UserProfile? {
        return storedProfileSource.getCurrent()
    }

    override suspend fun saveProfile(profile: UserProfile) {
        storedProfileSource.save(profile)
    }

    /**
     * Reads from remoteProfileSource, not the profile held by storedProfileSource, so it can differ from
     * getStoredProfile.
     */
    override suspend fun loadProfile(): UserProfile {
        return remoteProfileSource.getUser()
    }

    override fun profileFlow(): Flow<UserProfile?> {
        return storedProfileSource.observeCurrent()
    }

    override suspend fun saveBirthday(birthday: BirthdayRequest) {
        remoteProfileSource.updateBirthday(birthday)
    }

    /**
     * Unlike saveBirthday, this writes to storedProfileSource.
     */
    override suspend fun saveStoredBirthday(birthday: BirthdayRequest) {
        storedProfileSource.updateBirthday(birthday)
    }

    override suspend fun saveEmailPreferences(preferences: EmailPreferences) {
        storedProfileSource.updatePreferences(preferences)
    }

    override suspend fun submitEmailPreferences(preferences: EmailPreferences): Boolean {
        // Missing profile values are sent as empty strings
        val profile = getStoredProfile() ?: loadProfile()
        val partnerNumber = profile.exId
        val partnerName = profile.email ?: ""

        // The returned flag comes from the update result, not from the passed state.
        val result = remoteProfileSource.updateEmailPreferences(partnerNumber, partnerName, preferences)
        return result.requiresOptInConfirmation
    }

    override suspend fun savePartnerNumber(partnerNumber: String, partnerName: String): Boolean {
        // Failures are logged and reported as false instead of being rethrown
        return try {
            remoteProfileSource.updatePartnerNumber(partnerNumber, partnerName)
            true
        } catch (e: Exception) {
            DebugLogger.debug("savePartnerNumber exception: ${e.message}")
            false
        }
    }
}
