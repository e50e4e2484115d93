/*
 * Opens the Realm that stores card and card balance entities, so it can be handed out as a
 * dependency. The object is itself a (Scope, ParametersHolder) -> Realm function, so it can serve
 * directly as a definition.
 */
package o

import app.AppLogger
import app.openRealm
import com.jaldara.emea.cards_kmm.data.vo.CardBalanceEntity
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.Realm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardsRealmFactory : (Scope, ParametersHolder) -> Realm {
    override fun invoke(injector: Scope, extra: ParametersHolder): Realm =
        createRealm(injector, extra)

    /** Opens the cards database; an encryption key is used when one is bound under "realmKey". */
    fun createRealm(injector: Scope, extra: ParametersHolder): Realm {
        // Only these two entity classes make up the schema, so any new stored entity class has to
        // be added to this set.
        val schemaObj = setOf(CardEntity::class, CardBalanceEntity::class)
        val key = injector.getOrNull<ByteArray>(org.koin.core.qualifier.named("realmKey"))
        // Realm errors are logged with a "cards.realm:" prefix.
        return openRealm(RealmErrorReporter { AppLogger.log { "cards.realm: $it" } }, RealmSettings("cards.realm", 0L, schemaObj, key))
    }
}
