/*
 * Opens the app's Realm and returns it. It assembles a RealmConfig from a fixed file name, a fixed
 * Long, twelve entity classes, a resolved byte array and an AppMigration. It then hands that
 * config, together with a RealmConfigProvider, to RealmOpener.openRealmBlocking.
 * OfferWalletInitializer registers the result under the realm qualifier with StatsScope.Singleton.
 */
package o

import com.jaldara.emea.base_kmm.data.appreview.AppReviewEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsMarketEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppUpgradeContainerEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppUpgradeEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.CredentialsEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.FeatureEnabledAndAmountsEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.FeaturePayEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.FeatureScanEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.InMobileRelayEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.RumConfigurationEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.RumSessionEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.RumTraceEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.migration.RealmMigration

object RealmFactory : (ResolutionScope, ResolutionParams) -> Realm {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): Realm {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): Realm {
        // The provider is looked up under the cache qualifier, not the realm qualifier that this
        // Realm itself is bound under.
        val openerFactory = scope.resolve<RealmConfigProvider>(RealmConfigProvider::class, AppQualifiers.cacheQualifier(), null)
        // This set is passed to RealmConfig as the entity classes; an entity that should be stored
        // in this Realm has to be added here.
        val entities = setOf(
            AppSettingsMarketEntity::class,
            AppUpgradeContainerEntity::class,
            CredentialsEntity::class,
            FeaturePayEntity::class,
            FeatureScanEntity::class,
            FeatureEnabledAndAmountsEntity::class,
            AppUpgradeEntity::class,
            AppReviewEntity::class,
            RumConfigurationEntity::class,
            RumTraceEntity::class,
            RumSessionEntity::class,
            InMobileRelayEntity::class
        )
        // Bound with StatsScope.Factory, so each call here runs CredentialBytesFactory again,
        // including its fallback to encodeFallback when buildRequest throws.
        val key = scope.resolve<ByteArray>(ByteArray::class, AppQualifiers.bytesQualifier(), null)
        val realmResolver: RealmMigration = AppMigration()
        val config = RealmConfig(
            "starbucks.realm",
            7L,
            entities,
            key,
            realmResolver
        )

        // Returns whatever openRealmBlocking produces; create catches nothing, so any exception
        // thrown while opening propagates to the resolver.
        return RealmOpener.openRealmBlocking(openerFactory, config)
    }
    
}
