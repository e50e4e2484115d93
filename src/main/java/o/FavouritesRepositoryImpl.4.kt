/*
 * Stores favourite products and receipts in a Realm database: observers return flows that emit
 * again on each result change, and loaders read once. Each read turns entities into domain objects
 * by passing the queryProduct reference to toFavouriteProduct or toReceipt. Every read wraps
 * failures in RealmDebugOnlyException, and saveReceipts goes through safeWrite instead.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

public class FavouritesRepositoryImpl : FavouriteProductStore {
  private val realm: Realm

  private val stateFlow: StateHolder

  private var job: Job?

  public override fun observeFavouriteItem(productId: String): Flow<FavouriteProduct> =
    try {
      // The try covers only building the flow, so errors raised later during collection are not
      // wrapped. mapNotNull skips emissions with no matching entity, so nothing is emitted until
      // one exists, and only the first match is converted.
      realm.filteredQuery(FavoriteProductEntity::class) { query("productId == $0", productId) }
        .asFlow()
        .mapNotNull { change -> change.list.firstOrNull()?.toFavouriteProduct(::queryProduct) }
    } catch (cause: Throwable) {
      // Realm failures are rethrown with their full stack trace in the message
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }

  public override fun observeReceipts(): Flow<List<Receipt>> =
    try {
      // The block returns its receiver unchanged, so every receipt is included, and each change
      // converts the whole list again.
      realm.filteredQuery(ReceiptEntity::class) { this }
        .asFlow()
        .map { change -> change.list }
        .map { receipts -> receipts.map { it.toReceipt(::queryProduct) } }
    } catch (cause: Throwable) {
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }

  public override suspend fun loadReceiptIds(): List<String> =
    try {
      // Unlike loadReceipt, this runs find() on the caller's dispatcher.
      realm.filteredQuery(ReceiptEntity::class) { this }.find().map { it.orderToken }
    } catch (cause: Throwable) {
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }

  /**
   * Both the lookup and the conversion run on Dispatchers.Default.
   */
  public override suspend fun loadReceipt(orderToken: String): Receipt = withContext(Dispatchers.Default) {
    try {
      // If no receipt has this token, the !! below throws, and the catch rethrows it as
      // RealmDebugOnlyException.
      realm.filteredQuery(ReceiptEntity::class) { query("orderToken == $0", orderToken) }
        .first()
        .find()!!
        .toReceipt(::queryProduct)
    } catch (cause: Throwable) {
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }
  }

  public override suspend fun saveReceipts(receipts: List<ReceiptEntity>) {
    safeWrite {
      // All receipts are copied in one write transaction, so an exception from any copy abandons
      // the whole batch.
      realm.write {
        receipts.forEach {
          copyToRealm(it)
        }
      }
    }
  }

  public override fun observeFavourites(): Flow<List<FavouriteProduct>> =
    try {
      realm.filteredQuery(FavoriteProductEntity::class) { this }
        .asFlow()
        .map { change -> change.list }
        .map { favourites -> favourites.map { it.toFavouriteProduct(::queryProduct) } }
    } catch (cause: Throwable) {
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }

  public override fun observeIsFavourite(product: CustomisedProduct): Flow<Boolean> =
    try {
      realm.filteredQuery(FavoriteProductEntity::class) { query("productId == $0", product.productId) }
        .asFlow()
        .map { change -> change.list.isNotEmpty() }
    } catch (cause: Throwable) {
      throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${cause.message}\n${cause.stackTraceToString()}")
    }
}
