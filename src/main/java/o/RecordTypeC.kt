package o

import kotlinx.coroutines.flow.Flow

/**
 * Session, region stream, stored location and navigation state go to recordTypeB; everything else
 * goes to recordTypeA.
 */
class RecordTypeC(
    private val recordTypeA: RecordTypeA,
    private val recordTypeB: RecordTypeB
) : PartnerRepository {

    override suspend fun fetchSession(): VisibleRegion? {
        return recordTypeB.getRegion()
    }

    override suspend fun saveSession(region: VisibleRegion) {
        recordTypeB.saveRegion(region)
    }

    /**
     * Reads from recordTypeA, not the session held by recordTypeB, so it can differ from
     * fetchSession.
     */
    override suspend fun loadRegion(): VisibleRegion? {
        return recordTypeA.loadRegion()
    }

    override fun regionFlow(): Flow<VisibleRegion> {
        return recordTypeB.regionFlow()
    }

    override suspend fun saveLocation(location: RecordLocation) {
        recordTypeA.saveLocation(location)
    }

    /**
     * Unlike saveLocation, this writes to recordTypeB.
     */
    override suspend fun saveStoredLocation(location: RecordLocation) {
        recordTypeB.saveLocation(location)
    }

    override suspend fun saveNavigation(enabled: NavigationState) {
        recordTypeB.saveNavigation(enabled)
    }

    override suspend fun checkNavigation(enabled: NavigationState): Boolean {
        // Missing session values are sent as empty strings
        val region = fetchSession()
        val partnerNumber = region?.getPartnerNumber() ?: ""
        val partnerName = region?.getPartnerName() ?: ""

        // The returned flag comes from the refresh result, not from the passed state.
        val result = recordTypeA.refreshCredentials(partnerNumber, partnerName, enabled)
        return BooleanUtil.wrap(result.isEnabled())
    }

    override suspend fun savePartnerNumber(partnerNumber: String, partnerName: String): Boolean {
        // Failures are logged and reported as false instead of being rethrown
        return try {
            recordTypeA.savePartnerNumber(partnerNumber, partnerName)
            true
        } catch (e: Exception) {
            DebugLogger.debug("savePartnerNumber exception: ${e.message}")
            false
        }
    }
}
