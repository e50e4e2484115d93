/*
 * Opens the history Realm. It resolves a RealmErrorReporter under Qualifiers.buttCap() and a
 * ByteArray under Qualifiers.realmKey(). It then passes them to openRealm with a RealmConfig
 * naming "history.realm" and the six entity classes below. ModuleInitializer registers this
 * factory as a Singleton definition, so later resolutions of the Realm reuse the instance it
 * returns.
 */
package o

import com.jaldara.emea.history_kmm.data.vo.AdditionalPaymentDataEntity
import com.jaldara.emea.history_kmm.data.vo.CouponEntity
import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import com.jaldara.emea.history_kmm.data.vo.HistoryPointEntity
import com.jaldara.emea.history_kmm.data.vo.PaymentDetailsEntity
import com.jaldara.emea.history_kmm.data.vo.TransactionEntity

import io.realm.kotlin.Realm

internal class RealmFactory : Function2<Container, Params, Realm> {
    override fun invoke(scope: Container, params: Params): Realm {
        return createRealm(scope, params)
    }

    fun createRealm(scope: Container, params: Params): Realm {
        val realmSettings: RealmErrorReporter = scope.resolve(RealmErrorReporter::class, Qualifiers.buttCap(), null)
        val schema = setOf(
            HistoryEntity::class,
            HistoryPointEntity::class,
            CouponEntity::class,
            TransactionEntity::class,
            PaymentDetailsEntity::class,
            AdditionalPaymentDataEntity::class
        )
        return openRealm(
            realmSettings, RealmConfig("history.realm", 1, schema, scope.resolve(ByteArray::class, Qualifiers.realmKey(), null))
        )
    }
}
