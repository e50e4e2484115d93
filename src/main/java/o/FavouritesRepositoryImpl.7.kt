/*
 * Stores and reads searched products, menus and onboarding metadata in a Realm database.
 * loadAllMenus finds the first MenuEntity for each stored SearchedProduct and skips products with
 * no match. startSync starts a product sync in the background and keeps it in the shared job
 * field, guarded by syncMutex, so each sync waits for the one before it. loadAllMenus rethrows any
 * failure as RealmDebugOnlyException.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.SearchedProduct
import io.realm.kotlin.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl : FavouriteProductStore {

    private var job: Job? = null

    private val syncMutex = Mutex()

    private val realm: Realm

    private val settings: RepositorySettings

    override suspend fun loadAllMenus(
    ): List<MenuEntity> = withContext(Dispatchers.Default) {
        try {
            realm
                .queryAll(SearchedProduct::class)
                .find()
                .mapNotNull { product ->
                    realm.filter(MenuEntity::class, ProductIdQuery(product)).first().find()
                }

        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }
    }

    override suspend fun startSync() {
        // startSync returns at once, because the sync runs in a coroutine that is not tied to the
        // caller.
        GlobalScope.launch {
            // Failures while starting the sync are dropped.
            try {
                realm.let {
                    try {
                        // A failed wait for the previous sync is ignored.
                        syncMutex.withLock {
                        // A new sync starts only after the previous job has ended. The lock is
                        // released once the new job is launched, not when it finishes.
                        runCatching { job?.join() }
                        job = launch {
                            ProductSyncAction.from(realm).performSync()
                        }
                        }
                    } catch (e: Throwable) {
                        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
                    }
                }
            } catch (e: Throwable) {
            }
        }

    }


    override suspend fun saveOnboardingMetadata(
        onboardingMetadata: OnboardingMetadataDTO
    ) {

        runRealmCall {
            // Copies the metadata into the database inside a single write transaction.
            realm.write { writeCopyFrom(onboardingMetadata) }
        }
    }
}
