package o

import com.jaldara.emea.cards_kmm.data.vo.CardBalanceEntity
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.Realm
import kotlin.jvm.functions.Function2

object RealmFactory : Function2<DependencyScope, DependencyParameters, Any> {
    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any =
        createRealm(injector, extra)

    /**
     * Opens the cards database with the injected environment and encryption key. Both must be
     * bound under their qualifiers, or the cast throws.
     */
    fun createRealm(injector: DependencyScope, extra: DependencyParameters): Realm {
        val cap =
            (injector.resolve(
                RealmEnvironment::class,
                Qualifiers.realmEnvironment(),
                null
            ) as RealmEnvironment)
        // Only these entities form the schema, so any new persisted entity class must be added
        // here.
        val schemaObj = setOf(CardEntity::class, CardBalanceEntity::class)
        val key =
            injector.resolve(
                ByteArray::class,
                Qualifiers.encryptionKey(),
                null
            ) as ByteArray
        return RealmOpener.open(cap, RealmSettings("cards.realm", 0L, schemaObj, key))
    }
}
