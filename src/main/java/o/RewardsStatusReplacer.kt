/*
 * Serves as a Realm write block that deletes every stored status entity, then inserts the given
 * one.
 */
package o

import com.jaldara.emea.rewards_kmm.data.vo.RewardsStatusEntity
import io.realm.kotlin.MutableRealm

/**
 * Replaces cached rewards status
 */
internal class RewardsStatusReplacer(
    private val rewardsStatusEntity: RewardsStatusEntity
) : (MutableRealm) -> RewardsStatusEntity? {

    override fun invoke(realm: MutableRealm): RewardsStatusEntity? {
        val query = realm.query(RewardsStatusEntity::class)
        // Deleting first means readers taking the first result see the newly inserted entity.
        realm.delete(query.find())
        return realm.copyToRealm(rewardsStatusEntity)
    }

}
