/*
 * Decodes one market's settings from a literal settings answer and writes them to a Realm opened
 * with the settings entity classes. It then reads the first stored market back and turns it into a
 * DTO again. The assertions go through isFeatureEnabled and getAmounts on that read-back copy.
 * They therefore cover the decode, the toEntity mapping and the toDto mapping together, not any
 * one step on its own.
 */
package datamodel

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsContainerDTO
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
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import shared.AmountsType
import shared.AppFeature

// The market settings the app keeps between starts: decoded from the settings API, stored in Realm, read back.
class MarketSettingsStoreTest {
    /**
     * Only the GB market is present. Its flags mix true and false, so a mapping that dropped or
     * inverted a flag would show up in the assertions. The server also sends its own userId, which
     * the stored copy replaces.
     */
    private val settingsJson = """{"appSettings":{"markets":{"GB":{
        "features":{"partnerDiscount":true,"favouriteStores":false},
        "pay":{"applePay":{"enabled":false},"card":{"enabled":true},"googlePay":{"enabled":true},"svc":{"enabled":true},"knet":{"enabled":false}},
        "scan":{"id":{"enabled":true},"svc":{"enabled":false}},
        "reload":{"enabled":true,"amounts":[10.0,25.0]},
        "autoReload":{"enabled":true,"amounts":[15.0],"thresholdAmounts":[5.0]},
        "disablePrevOrders":{"enabled":true},"clearBasket":{"enabled":false},
        "inMobileRelay":{"register":"http://127.0.0.1/r","log":"http://127.0.0.1/l"},
        "userId":"server-user"}}}}"""

    @Test
    fun settingsSurviveTheStoredCopy() {
        // ignoreUnknownKeys lets the decode pass keys the DTOs do not declare. The non-null
        // assertions make the test fail early if the container, the markets or GB are missing.
        val dto = Json { ignoreUnknownKeys = true }
            .decodeFromString<AppSettingsContainerDTO>(settingsJson).appSettings!!.markets!!.getSettingsForCountry("GB")!!
        // Every entity class reachable from a stored market has to be in the schema set for
        // copyToRealm to accept the object graph.
        val realm = Realm.open(
            RealmConfiguration.Builder(
                setOf(
                    AppSettingsMarketEntity::class, AppUpgradeContainerEntity::class, AppUpgradeEntity::class,
                    CredentialsEntity::class, FeaturePayEntity::class, FeatureScanEntity::class,
                    FeatureEnabledAndAmountsEntity::class, RumConfigurationEntity::class, RumTraceEntity::class,
                    RumSessionEntity::class, InMobileRelayEntity::class
                )
            ).name("settings-test.realm").build()
        )
        // toEntity takes the user id to store, which here differs from the server's.
        realm.writeBlocking { copyToRealm(dto.toEntity("local-user")) }
        // Reading back through the entity, rather than reusing dto, makes the assertions see what
        // Realm actually kept.
        val stored = realm.query<AppSettingsMarketEntity>().first().find()!!.toDto()

        assertTrue(stored.isFeatureEnabled(AppFeature.MOP_CARD))
        assertFalse(stored.isFeatureEnabled(AppFeature.MOP_KNET))
        assertTrue(stored.isFeatureEnabled(AppFeature.ScanOnly))
        assertFalse(stored.isFeatureEnabled(AppFeature.SVCSupport))
        assertTrue(stored.isFeatureEnabled(AppFeature.DISABLE_PREV_ORDERS))
        assertFalse(stored.isFeatureEnabled(AppFeature.CLEAR_BASKET))
        assertTrue(stored.isFeatureEnabled(AppFeature.PARTNER_DISCOUNT))
        // getAmounts picks the list for the chosen block. AUTORELOAD_THRESHOLD gives the
        // autoReload thresholdAmounts (5.0), not its amounts (15.0).
        assertEquals(listOf(10.0, 25.0), stored.getAmounts(AmountsType.RELOAD_AMOUNTS))
        assertEquals(listOf(5.0), stored.getAmounts(AmountsType.AUTORELOAD_THRESHOLD))
        assertEquals("http://127.0.0.1/r", stored.inMobileRelay?.register)
        // The stored user id is the app's own, not the server's.
        assertEquals("local-user", stored.userId)
    }
}
