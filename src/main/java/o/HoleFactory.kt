/*
 * Supplies the cards local store. It resolves the Realm bound under the Qualifiers.cardsRealm()
 * qualifier and wraps it in a RealmCardsLocalStore, which callers see only as a CardsLocalStore.
 */
package o

import io.realm.kotlin.Realm
import kotlin.jvm.functions.Function2

object HoleFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createHole(injector, extra)
    }

    fun createHole(injector: DependencyScope, extra: DependencyParameters): CardsLocalStore {
        val realm = injector.resolve(Realm::class, Qualifiers.cardsRealm(), null) as Realm
        return RealmCardsLocalStore(realm)
    }
}
