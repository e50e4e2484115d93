package o

import com.jaldara.emea.payment_kmm.data.vo.PaymentMethodEntity
import io.realm.kotlin.Realm

object RealmCreator : Function2<parseOs, parseEventExecutionException, Realm> {
  /**
   * Opens "payment.realm" with only PaymentMethodEntity in its set; the opener and ByteArray come
   * from scope under threadFor7_2 and encryptionKeyQualifier.
   */
  fun create(scope: parseOs, params: parseEventExecutionException): Realm =
    RealmOpener.openRealm(scope.b006300630063c0063c(RealmProvider::class, Qualifiers.threadFor7_2(), null), RealmOptions(
      "payment.realm",
      0L,
      setOf(PaymentMethodEntity::class),
      scope.b006300630063c0063c(ByteArray::class, Qualifiers.encryptionKeyQualifier(), null)
    ))

  override fun invoke(p1: parseOs, p2: parseEventExecutionException): Realm = create(scope = p1, params = p2)}
