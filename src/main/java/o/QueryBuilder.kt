package o

/** Case handling of a text condition: as written, or ignoring case. */
enum class MatchMode { SENSITIVE, INSENSITIVE }

/**
 * Collects conditions into one Realm query predicate, with its arguments bound as $0, $1, ...
 * Conditions are joined by AND unless or() comes between them.
 */
class QueryBuilder<T> {
    private val parts = StringBuilder()
    private val args = mutableListOf<Any?>()
    private var joiner = ""

    private fun add(condition: String, vararg values: Any?) {
        var text = condition
        values.forEach { text = text.replaceFirst("?", "$" + args.size); args.add(it) }
        parts.append(joiner).append(text)
        joiner = " AND "
    }

    fun contains(field: String, value: String, mode: MatchMode) =
        add("$field CONTAINS${if (mode == MatchMode.INSENSITIVE) "[c]" else ""} ?", value)

    fun whereIn(field: String, values: List<String>) = add("$field IN ?", values)

    fun equalTo(field: String, value: Any?) = add("$field == ?", value)

    fun notEqualTo(field: String, value: Any?) = add("$field != ?", value)

    fun greaterThan(field: String, value: Any?) = add("$field > ?", value)

    fun or() { joiner = " OR " }

    fun and() { joiner = " AND " }

    /** The conditions [block] adds, in brackets. */
    fun group(block: (QueryBuilder<T>) -> Unit) {
        parts.append(joiner).append("(")
        joiner = ""
        block(this)
        parts.append(")")
        joiner = " AND "
    }

    fun orderBy(field: String, order: app.SortOrder.Direction) {
        if (parts.isEmpty()) parts.append("TRUEPREDICATE")
        parts.append(" SORT($field ${order.name})")
    }

    fun limit(count: Int) {
        if (parts.isEmpty()) parts.append("TRUEPREDICATE")
        parts.append(" LIMIT($count)")
    }

    fun predicate(): String = parts.toString().ifEmpty { "TRUEPREDICATE" }

    fun arguments(): Array<Any?> = args.toTypedArray()
}
