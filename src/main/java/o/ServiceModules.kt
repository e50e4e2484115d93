/*
 * Registers the rewards bindings with Koin. The write-qualified Realm, the local store and the
 * reward status repository are singles, while every other binding, including two qualified
 * provider lambdas, is a factory rebuilt on each lookup.
 */
package o

import io.realm.kotlin.Realm
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val module: Module = module {
    single<Realm>(Qualifiers.write()) { RewardsRealmFactory(this, it) }
    factory { StoreSummaryRepositoryFactory(this, it) } bind CouponService::class

    factory { MapServiceRepositoryFactory(this, it) } bind PaddingSource::class
    factory<RewardStatusSource> { RewardsStatusRemoteSourceFactory(this, it) }
    single<RewardsStatusRepository> { RewardsStatusLocalStoreFactory(this, it) }
    // This one instance answers both RewardStatusRepositoryImpl and RewardStatusRepository lookups.
    single {
        RewardStatusRepositoryFactory(
                this,
                it
        )
    } bind RewardStatusRepository::class

    // Each lookup yields a new lambda, and only calling that lambda builds a CompassFlowController
    // from the scope.
    factory<() -> CompassFlowController>(qualifier = Qualifiers.intent()) {
        CouponProviderFactory.invoke(
                this,
                it
        )
    }
    factory<() -> RewardsViewModel>(qualifier = Qualifiers.multiWindow()) {
        ProviderFactory.invoke(this, it)
    }
}
