package o

import kotlinx.coroutines.flow.Flow
import model.UserProfile

/**
 * Stored profile, profile stream, stored birthday and email preferences go to recordTypeB;
 * everything else goes to recordTypeA.
 */
class RecordTypeC(
    private val recordTypeA: RecordTypeA,
    private val recordTypeB: RecordTypeB
) : PartnerRepository {

    override suspend fun fetchSession(): UserProfile? {
        return recordTypeB.getCurrent()
    }

    override suspend fun saveSession(region: UserProfile) {
        recordTypeB.save(region)
    }

    /**
     * Reads from recordTypeA, not the profile held by recordTypeB, so it can differ from
     * fetchSession.
     */
    override suspend fun loadRegion(): UserProfile {
        return recordTypeA.getUser()
    }

    override fun regionFlow(): Flow<UserProfile?> {
        return recordTypeB.observeCurrent()
    }

    override suspend fun saveLocation(location: BirthdayRequest) {
        recordTypeA.updateBirthday(location)
    }

    /**
     * Unlike saveLocation, this writes to recordTypeB.
     */
    override suspend fun saveStoredLocation(location: BirthdayRequest) {
        recordTypeB.updateLocation(location)
    }

    override suspend fun saveNavigation(enabled: EmailPreferences) {
        recordTypeB.updatePreferences(enabled)
    }

    override suspend fun checkNavigation(enabled: EmailPreferences): Boolean {
        // Missing profile values are sent as empty strings
        val region = fetchSession() ?: loadRegion()
        val partnerNumber = region.exId
        val partnerName = region.email ?: ""

        // The returned flag comes from the refresh result, not from the passed state.
        val result = recordTypeA.refreshCredentials(partnerNumber, partnerName, enabled)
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
