/*
 * Reads and writes order records in a Realm database, converting between stored entities and DTOs
 * on the default dispatcher. Each load returns the first matching entity, or null when there is
 * none. Any failure in a load or save is rethrown as RealmDebugOnlyException, carrying the
 * original message and stack trace. Saves go through runOperation, which uses the shared job field
 * so that a new save first cancels a still-running one and waits for it.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataEntity
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository backed by Realm
 */
class FavouritesRepositoryImpl(
    private val realm: Realm,
    private val analytics: Analytics,
) : FavouriteProductStore {

    /**
     * Last job launched by runOperation; the next call cancels it if it is still active before
     * replacing it.
     */
    private var job: Job? = null

    /**
     * Load the stored onboarding metadata, or null if there is none
     */
    override suspend fun loadOnboardingMetadata(): OnboardingMetadataDTO? = withContext(Dispatchers.Default) {
        try {
            // Only the first stored entity is used; an empty result gives null rather than an
            // error.
            realm.queryEntities(OnboardingMetadataEntity::class)
                .find().firstOrNull()?.toDto()
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override suspend fun loadPreferences(): OrderPreferencesDTO? = withContext(Dispatchers.Default) {
        try {
            realm.queryEntities(OrderPreferencesEntity::class)
                .find().firstOrNull()?.toDto()
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override suspend fun savePreferences(preferences: OrderPreferencesDTO) {
        runOperation {
            realm.write {
                // UpdatePolicy.ALL overwrites an object with the same primary key instead of
                // failing on a duplicate.
                copyToRealm(preferences.asEntity(), UpdatePolicy.ALL)
            }
        }
    }

    /**
     * Run a suspended block on the default dispatcher, wrapping any failure in a RealmDebugOnlyException
     */
    private suspend fun runOperation(body: suspend () -> Unit) {
        withContext(Dispatchers.Default) {
            try {
                // coroutineScope returns only after the launched job finishes, so the caller
                // resumes once the write is done and failures from body reach the catch below.
                coroutineScope {
                    job?.takeIf { it.isActive }?.cancelAndJoin()
                    job = launch {
                        body.invoke()
                    }
                }
            } catch (e: Throwable) {
                throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
            }
        }
    }
}
