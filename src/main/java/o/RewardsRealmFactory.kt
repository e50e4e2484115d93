/*
 * Opens the rewards Realm. A fixed file name, a numeric setting, the four entity classes and a
 * byte array from the scope form a RealmSettings, which the RealmConfig bound under the rewards
 * qualifier then opens.
 */
package o

import com.jaldara.emea.rewards_kmm.data.vo.CouponEntity
import com.jaldara.emea.rewards_kmm.data.vo.CouponOfferEntity
import com.jaldara.emea.rewards_kmm.data.vo.OfferDetailsEntity
import com.jaldara.emea.rewards_kmm.data.vo.RewardsStatusEntity
import io.realm.kotlin.Realm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Opens the rewards Realm holding the rewards status, coupon and offer entities.
 */
@Suppress("FunctionName")
internal fun RewardsRealmFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): Realm {
    val realmConfig = scope.get<RealmConfig>(qualifier = Qualifiers.rewards())
    val configuration = RealmSettings(
            "reward.realm",
            0L,
            setOf(
                    RewardsStatusEntity::class,
                    CouponEntity::class,
                    CouponOfferEntity::class,
                    OfferDetailsEntity::class
            ),
            scope.get<ByteArray>(qualifier = Qualifiers.bytes())
    )

    // The module registers this result as a single under the write qualifier, so the database
    // opens once per Koin container rather than on every lookup.
    return realmConfig.openRealm(configuration)
}
