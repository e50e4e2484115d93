/*
 * Keeps a local Realm cache of payment method records and hands them out as domain PaymentMethod
 * values. Reads map each stored entity through toPaymentMethod, either once or as a flow that
 * re-emits the whole list on every change. Writes run inside Realm write transactions with
 * UpdatePolicy.ALL, so an object with an existing primary key is overwritten rather than rejected.
 * Each public method rethrows any Throwable raised in its body as RealmDebugOnlyException carrying
 * the original message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.payment_kmm.data.vo.PaymentMethodEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodRepository(private val realm: Realm) {

    suspend fun getCachedPaymentMethods(): List<PaymentMethod> {
        return try {
            realm.query(PaymentMethodEntity::class)
                .find().map { it.toPaymentMethod() }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }
    }

    fun getPaymentMethodsFlow(): Flow<List<PaymentMethod>> =
        try {
            // Only failures while building the query are caught here; errors raised later during
            // collection reach the collector unwrapped.
            PaymentMethodFlow(realm.query(PaymentMethodEntity::class).asFlow())
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }

    suspend fun findCachedPaymentMethod(paymentMethodId: String): PaymentMethod? {
        return try {
            // first() limits the query to one match, so an unknown id yields null rather than an
            // exception.
            realm.query(PaymentMethodEntity::class, "paymentMethodId == $0", paymentMethodId)
                .first().find()
                ?.toPaymentMethod()
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }

    }

    suspend fun cachePaymentMethods(paymentMethods: List<PaymentMethodEntity>) {
        try {
            // Delete and insert share one transaction, so readers never see an empty cache between
            // them, and a failure rolls back both, keeping the old list. An empty input list
            // leaves the cache empty.
            realm.write {
                delete(query(PaymentMethodEntity::class).find())
                paymentMethods.forEach { copyToRealm(it, UpdatePolicy.ALL) }
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }
    }

    suspend fun cachePaymentMethod(paymentMethod: PaymentMethodEntity) {
        try {
            realm.write {
                copyToRealm(paymentMethod, UpdatePolicy.ALL)
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }

    }

    suspend fun deleteCachedPaymentMethods(paymentMethodIds: ArrayList<String>) {
        try {
            realm.write {
                // Removes only rows whose id appears in the list; ids with no stored row are
                // ignored.
                delete(query(PaymentMethodEntity::class, "paymentMethodId IN $0", paymentMethodIds))
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
        }
    }

    private class PaymentMethodFlow(
        private val changes: Flow<ResultsChange<PaymentMethodEntity>>,
    ) : Flow<List<PaymentMethod>> {

        private class MappingCollector(
            private val collector: FlowCollector<List<PaymentMethod>>,
        ) : FlowCollector<ResultsChange<PaymentMethodEntity>> {
            /**
             * Called for the initial result and for each later change; the full current list is
             * remapped every time, not just the changed rows.
             */
            override suspend fun emit(value: ResultsChange<PaymentMethodEntity>) {
                collector.emit(value.list.map { it.toPaymentMethod() })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<PaymentMethod>>) {
            changes.collect(MappingCollector(collector))
        }

    }

    companion object

}
