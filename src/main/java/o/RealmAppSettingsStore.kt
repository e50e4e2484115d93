/*
 * Keeps market app settings and the app review in Realm. Each save replaces all rows of its type
 * with one new row, and each read takes the first row. The observe methods wrap Realm flows in
 * MarketSettingsFlow or ReviewFlow. Every method rethrows a failure as RealmDebugOnlyException
 * carrying the message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.data.appreview.AppReviewEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsMarketEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import io.realm.kotlin.Realm
import kotlinx.coroutines.flow.Flow

public class RealmAppSettingsStore(
    private val realm: Realm
) : AppSettingsStore {

    /**
     * Returns null when no settings row exists, because find() on the single-row query then yields
     * null.
     */
    override suspend fun fetchMarketSettings(): MarketAppSettingsDTO? = try {
        realm.queryAll(AppSettingsMarketEntity::class).first().find()?.toDto()
    } catch (e: Throwable) {
        // If the message is null it appears as the text "null", since plus on a nullable String
        // converts it.
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
    }

    override fun getCachedMarketSettings(): MarketAppSettingsDTO? = try {
        realm.queryAll(AppSettingsMarketEntity::class).first().find()?.toDto()
    } catch (e: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
    }

    /**
     * The try covers only building the flow, so errors raised later during collection are not
     * wrapped.
     */
    override fun observeMarketSettings(): Flow<MarketAppSettingsDTO> = try {
        // Only the settings row with id 0 is observed
        val flow = realm.queryWhere(AppSettingsMarketEntity::class) { equalTo("id", 0) }.asFlow()
        MarketSettingsFlow(flow)
    } catch (e: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
    }

    override suspend fun saveMarketSettings(user: MarketAppSettingsDTO) {
        try {
            // The delete and the insert run in one write transaction, so observers are notified
            // only after both have been committed.
            realm.write {
                // Keep the stored user id, or generate a new one when none is stored
                val existingUserId = getCachedMarketSettings()?.userId ?: IdGenerator().generate()
                // Removing every settings row leaves the new one as the only row that queries
                // using first() can return.
                delete(query(AppSettingsMarketEntity::class))
                copyToRealm(instance = user.toEntity(existingUserId))
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
        }
    }

    /**
     * Every change to the review rows emits the mapped first row, which may be null.
     */
    override fun observeReviews(): Flow<AppReview?> = try {
        val flow = realm.queryAll(AppReviewEntity::class).asFlow()
        ReviewFlow(flow)
    } catch (e: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
    }

    override suspend fun saveReview(appReview: AppReview) {
        try {
            realm.write {
                // This follows the same replace pattern as the settings, so at most one review row
                // remains after the write.
                delete(query(AppReviewEntity::class))
                copyToRealm(instance = appReview.toEntity())
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message.plus("\n" + e.stackTraceToString()))
        }
    }
}
