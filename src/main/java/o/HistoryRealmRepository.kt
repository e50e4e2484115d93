/*
 * Stores history entities in Realm and reads them back as a live, newest-first flow of history
 * items; failures are rethrown as RealmDebugOnlyException with the message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.flow.Flow

class HistoryRealmRepository (
    private val realm: Realm,
): HistorySource {
    override suspend fun saveHistory(historyEntities: List<HistoryEntity>) {
        try {
            // All entities go in one write transaction, and UpdatePolicy.ALL overwrites an
            // existing object with the same primary key instead of failing.
            realm.write {
               historyEntities.forEach {
                   copyToRealm(
                       it, updatePolicy = UpdatePolicy.ALL
                   )
               }
            }
        }
        catch (error: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + error.message + "\n" + error.stackTraceToString())
        }
    }

    override fun getHistory(): Flow<List<HistoryItem>> {
        return try {
            HistoryMappingFlow(
                realm.buildQuery(HistoryEntity::class) {
                    // Descending isoDate order puts the newest entries first in every emitted
                    // list.
                    sortBy("isoDate", SortOrder.DESC)
                }.find().asFlow()
            )
        }
        catch (error: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + error.message + "\n" + error.stackTraceToString())
        }
    }
}
