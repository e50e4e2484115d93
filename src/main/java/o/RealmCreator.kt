package o

import app.AppLogger
import app.openRealm
import com.jaldara.emea.payment_kmm.data.vo.PaymentMethodEntity
import io.realm.kotlin.Realm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RealmCreator : Function2<Scope, ParametersHolder, Realm> {
  /**
   * Opens "payment.realm" with only PaymentMethodEntity in its set; an encryption key is used when
   * one is bound under "realmKey".
   */
  fun create(scope: Scope, params: ParametersHolder): Realm =
    openRealm(RealmErrorReporter { AppLogger.log { "payment.realm: $it" } }, RealmSettings(
      "payment.realm",
      0L,
      setOf(PaymentMethodEntity::class),
      scope.getOrNull<ByteArray>(named("realmKey"))
    ))

  override fun invoke(scope: Scope, params: ParametersHolder): Realm = create(scope = scope, params = params)}
