/*
 * Builds Realm queries in the query language: each condition is written as text with a numbered
 * placeholder, and its value is passed separately as an argument. An empty condition list matches
 * every object. CardQueries.query applies the setup block to a fresh builder and builds once.
 */
package cards

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

enum class SortOrder { ASC, DESC }

/** A card query being set up: conditions ANDed in call order, then the sorts. */
class Query<T : TypedRealmObject>(private val realm: TypedRealm, private val clazz: KClass<T>) {
    private val conditions = mutableListOf<String>()
    private val arguments = mutableListOf<Any?>()
    private val sorts = mutableListOf<String>()

    fun equalTo(field: String, value: Any?) {
        arguments.add(value)
        // The placeholder number is the argument's index, so the first condition reads $0 and the
        // second $1, whatever their kind.
        conditions.add("$field == \$${arguments.size - 1}")
    }

    fun notEqualTo(field: String, value: Any?) {
        arguments.add(value)
        conditions.add("$field != \$${arguments.size - 1}")
    }

    fun sortBy(field: String, order: SortOrder) {
        sorts.add("$field ${if (order == SortOrder.DESC) "DESCENDING" else "ASCENDING"}")
    }

    fun build(): RealmQuery<T> {
        val predicate = conditions.joinToString(" AND ").ifEmpty { "TRUEPREDICATE" }
        val sort = if (sorts.isEmpty()) "" else " SORT(${sorts.joinToString(", ")})"
        return realm.query(clazz, predicate + sort, *arguments.toTypedArray())
    }
}

object CardQueries {
    fun <T : TypedRealmObject> query(realm: TypedRealm, clazz: KClass<T>, setup: Query<T>.() -> Unit = {}): RealmQuery<T> =
        Query(realm, clazz).apply(setup).build()
}
