/*
 * Keeps the cached rewards status in Realm, reading only the first stored entity and saving by
 * replacement inside a write transaction.
 */
package o

import com.jaldara.emea.rewards_kmm.data.vo.RewardsStatusEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.flow.map

internal class RewardsStatusLocalStore(
    private val realm: Realm
) : RewardsStatusRepository {

    override fun currentStatus() = realm.query(RewardsStatusEntity::class).first().find()

    /**
     * Emits null whenever no entity is stored.
     */
    override fun observeStatus() = realm.query(RewardsStatusEntity::class).asFlow().map { it.list.firstOrNull() }

    override suspend fun saveStatus(entity: RewardsStatusEntity) {
        realm.write(RewardsStatusReplacer(entity))
    }
}
