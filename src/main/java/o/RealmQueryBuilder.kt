/*
 * Builds a Realm query string by appending fragments in call order and joining them with spaces in
 * build. String values become positional arguments, while other values are inlined through
 * toString. Connectives are never inserted, so callers must place and() or or() between conditions
 * themselves. sort and limit put TRUEPREDICATE first when nothing precedes them, so the string
 * still starts with a predicate.
 */
package o

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

class RealmQueryBuilder<T : TypedRealmObject>(
    private val realm: TypedRealm,
    private val clazz: KClass<T>
) {
    private val conditions = mutableListOf<String>()

    // String values go to Realm as query arguments ($0, $1, ...) instead of being written into the query text
    private val arguments = mutableListOf<Any>()

    fun group(block: RealmQueryBuilder<T>.() -> Unit) {
        conditions.add("(")
        block()
        conditions.add(")")
    }

    fun equalTo(field: String, value: Any) {
        conditions.add("$field == ${
            if (value is String) {
                stringArgument(value)
            } else value.toString()
        }")
    }

    fun notEqualTo(field: String, value: Any) {
        conditions.add("$field != ${
            if (value is String) {
                stringArgument(value)
            } else value.toString()
        }")
    }

    /**
     * For example, ids [1, 2, 3] add "( id == 1 or id == 2 or id == 3 )"; an empty list adds
     * nothing.
     */
    fun whereIn(field: String, values: List<Any>) {
        if (!values.isEmpty()) {
            group {
                equalTo(field, values.first())
                for (v in values.toMutableList().apply { removeFirstOrNull() }) {
                    or()
                    equalTo(field, v)
                }
            }
        }
    }

    /**
     * A null match leaves a plain "contains $n"; otherwise its value is appended directly after
     * the keyword.
     */
    fun contains(field: String, value: String, match: CaseSensitivity?) {
        conditions.add("$field contains${match?.value ?: ""} ${stringArgument(value)}")
    }

    /**
     * Unlike equalTo, strings here are inlined into the text rather than passed as arguments.
     */
    fun greaterThan(field: String, value: Any) {
        conditions.add("$field > $value")
    }

    fun greaterOrEqual(field: String, value: Any) {
        conditions.add("$field >= $value")
    }

    fun sort(field: String, order: Sort) {
        if (conditions.isEmpty()) conditions.add("TRUEPREDICATE")
        conditions.add("SORT($field ${order.value})")
    }

    fun or() {
        conditions.add("or")
    }

    fun and() {
        conditions.add("and")
    }

    fun limit(count: Int) {
        if (conditions.isEmpty()) conditions.add("TRUEPREDICATE")
        conditions.add("LIMIT($count)")
    }

    /**
     * With no fragments, the query matches every object of the class.
     */
    fun build(): RealmQuery<T> {
        val strQuery = conditions.joinToString(" ")
        return if (!strQuery.isBlank()) {
            realm.query(clazz, strQuery, *arguments.toTypedArray())
        } else {
            realm.query(clazz)
        }
    }

    /**
     * The placeholder index is the value's position in arguments, so the first string becomes $0.
     */
    private fun stringArgument(value: String): String {
        arguments.add(value)
        return "\$${arguments.size - 1}"
    }
}
