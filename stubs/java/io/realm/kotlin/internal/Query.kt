// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.internal

import io.realm.kotlin.notifications.DeletedObject
import io.realm.kotlin.notifications.InitialObject
import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.PendingObject
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.SingleQueryChange
import io.realm.kotlin.notifications.UpdatedObject
import io.realm.kotlin.notifications.UpdatedResults
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.types.BaseRealmObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.text.Normalizer
import java.util.IdentityHashMap

internal class QueryImpl<T : BaseRealmObject>(
    private val cls: Class<T>,
    private val source: QuerySource,
    private val filter: Filter,
) : RealmQuery<T> {
    override fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        QueryImpl(cls, source, this.filter.and(Filter.parse(cls, filter, arguments)))

    @Suppress("UNCHECKED_CAST")
    fun evaluate(tables: Tables): List<T> = filter.apply(tables.rows[cls].orEmpty()) as List<T>

    @Suppress("UNCHECKED_CAST")
    private fun <R> frozen(value: R, memo: IdentityHashMap<Any, Any> = IdentityHashMap()): R =
        if (source.live) value else Graph.copy(value, memo) as R

    private fun results(rows: List<T>): RealmResults<T> {
        val memo = IdentityHashMap<Any, Any>()
        return Results(rows.map { frozen(it, memo) }, this)
    }

    override fun find(): RealmResults<T> = results(evaluate(source.tables()))

    override fun first(): RealmSingleQuery<T> = SingleQuery(this)

    fun findFirst(): T? = evaluate(source.tables()).firstOrNull()?.let { frozen(it) }

    override fun asFlow(): Flow<ResultsChange<T>> {
        check(!source.live) { "Changes cannot be observed inside a write transaction" }
        return flow {
            var last: List<T>? = null
            source.store.version.collect {
                val now = evaluate(source.store.committed)
                val previous = last
                if (previous == null || !Graph.same(previous, now)) {
                    val results = results(now)
                    emit(if (previous == null) InitialResults(results) else UpdatedResults(results))
                    last = results
                }
            }
        }
    }

    fun firstAsFlow(): Flow<SingleQueryChange<T>> {
        check(!source.live) { "Changes cannot be observed inside a write transaction" }
        return flow {
            var started = false
            var last: T? = null
            source.store.version.collect {
                val now = evaluate(source.store.committed).firstOrNull()
                val previous = last
                val change: SingleQueryChange<T>? = when {
                    now == null -> if (!started) PendingObject() else if (previous != null) DeletedObject() else null
                    previous == null -> InitialObject(frozen(now))
                    !Graph.same(previous, now) -> UpdatedObject(frozen(now))
                    else -> null
                }
                started = true
                if (change != null) {
                    last = change.obj
                    emit(change)
                }
            }
        }
    }
}

internal class Results<T : BaseRealmObject>(private val rows: List<T>, private val query: QueryImpl<T>) : RealmResults<T>, List<T> by rows {
    override fun asFlow(): Flow<ResultsChange<T>> = query.asFlow()

    override fun toString() = rows.toString()
}

internal class SingleQuery<T : BaseRealmObject>(private val query: QueryImpl<T>) : RealmSingleQuery<T> {
    override fun find(): T? = query.findFirst()

    override fun asFlow(): Flow<SingleQueryChange<T>> = query.firstAsFlow()
}

internal fun interface Predicate {
    fun test(obj: Any): Boolean
}

internal fun interface Operand {
    fun values(obj: Any): List<Any?>
}

/** A parsed query: a predicate, then SORT / DISTINCT / LIMIT applied in the order written. */
internal class Filter(private val predicate: Predicate, private val descriptors: List<(List<Any>) -> List<Any>>) {
    fun apply(rows: List<Any>): List<Any> = descriptors.fold(rows.filter(predicate::test)) { acc, descriptor -> descriptor(acc) }

    fun and(other: Filter) = Filter({ predicate.test(it) && other.predicate.test(it) }, descriptors + other.descriptors)

    companion object {
        fun parse(cls: Class<*>, query: String, args: Array<out Any?>): Filter =
            try {
                Parser(cls, tokenize(query), args).parse()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Invalid query '$query' on ${cls.simpleName}: ${e.message}", e)
            }
    }
}

private class Token(val kind: Char, val text: String, val value: Any? = null) {
    fun isWord(vararg words: String) = kind == 'w' && words.any { it.equals(text, ignoreCase = true) }
    fun isSymbol(vararg symbols: String) = kind == 'o' && text in symbols
}

private val numberPattern = Regex("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")

/** Token kinds: w word or key path, n number, s string, a argument, m [modifier], o symbol, e end. */
private fun tokenize(query: String): List<Token> {
    val tokens = ArrayList<Token>()
    var i = 0
    while (i < query.length) {
        val c = query[i]
        when {
            c.isWhitespace() -> i++
            c == '$' -> {
                val end = (i + 1 until query.length).firstOrNull { !query[it].isDigit() } ?: query.length
                require(end > i + 1) { "'$' must be followed by an argument number" }
                tokens += Token('a', query.substring(i, end), query.substring(i + 1, end).toInt())
                i = end
            }
            c == '\'' || c == '"' -> {
                val text = StringBuilder()
                var j = i + 1
                while (j < query.length && query[j] != c) {
                    if (query[j] == '\\' && j + 1 < query.length) j++
                    text.append(query[j++])
                }
                require(j < query.length) { "unterminated string" }
                tokens += Token('s', text.toString(), text.toString())
                i = j + 1
            }
            c == '[' -> {
                val end = query.indexOf(']', i)
                require(end > i) { "unterminated modifier" }
                tokens += Token('m', query.substring(i + 1, end).lowercase())
                i = end + 1
            }
            c.isDigit() || (c == '-' && i + 1 < query.length && query[i + 1].isDigit()) -> {
                val text = numberPattern.find(query, i)!!.value
                tokens += Token('n', text, text.toLongOrNull() ?: text.toDouble())
                i += text.length
            }
            c.isLetter() || c == '_' || c == '#' || c == '@' -> {
                var end = i
                while (end < query.length && (query[end].isLetterOrDigit() || query[end] in "_#@.")) end++
                tokens += Token('w', query.substring(i, end))
                i = end
            }
            else -> {
                val symbol = listOf("==", "!=", "<>", ">=", "<=", "&&", "||").firstOrNull { query.startsWith(it, i) } ?: c.toString()
                require(symbol.length == 2 || c in "()=<>!,{}") { "unexpected '$c'" }
                tokens += Token('o', symbol)
                i += symbol.length
            }
        }
    }
    tokens += Token('e', "end of query")
    return tokens
}

private class Parser(private val cls: Class<*>, private val tokens: List<Token>, private val args: Array<out Any?>) {
    private var position = 0
    private val peek get() = tokens[position]

    private fun next() = tokens[position++]

    private fun expect(symbol: String) = require(next().isSymbol(symbol)) { "expected '$symbol'" }

    fun parse(): Filter {
        var predicate: Predicate? = null
        val descriptors = ArrayList<(List<Any>) -> List<Any>>()
        while (peek.kind != 'e') {
            if (peek.isWord("SORT", "DISTINCT", "LIMIT") && tokens[position + 1].isSymbol("(")) {
                descriptors += descriptor()
            } else {
                require(predicate == null) { "expected AND or OR before '${peek.text}'" }
                predicate = or()
            }
        }
        return Filter(predicate ?: Predicate { true }, descriptors)
    }

    private fun or(): Predicate {
        var left = and()
        while (peek.isWord("OR") || peek.isSymbol("||")) {
            next()
            val a = left
            val b = and()
            left = Predicate { a.test(it) || b.test(it) }
        }
        return left
    }

    private fun and(): Predicate {
        var left = not()
        while (peek.isWord("AND") || peek.isSymbol("&&")) {
            next()
            val a = left
            val b = not()
            left = Predicate { a.test(it) && b.test(it) }
        }
        return left
    }

    private fun not(): Predicate {
        if (peek.isWord("NOT") || peek.isSymbol("!")) {
            next()
            val inner = not()
            return Predicate { !inner.test(it) }
        }
        if (peek.isSymbol("(")) {
            next()
            return or().also { expect(")") }
        }
        if (peek.isWord("TRUEPREDICATE", "FALSEPREDICATE")) {
            val result = next().isWord("TRUEPREDICATE")
            return Predicate { result }
        }
        return comparison()
    }

    /**
     * This stub does not parse a leading ANY, ALL or NONE, the BETWEEN operator, or literals such
     * as oid(...) and uuid(...). They are read as property names or unknown operators and end in
     * an IllegalArgumentException, unlike Realm's query language, which accepts them.
     */
    private fun comparison(): Predicate {
        val left = operand()
        val opToken = next()
        val op = when {
            opToken.isSymbol("==", "=", "!=", "<>", ">", ">=", "<", "<=") -> opToken.text
            opToken.isWord("CONTAINS", "BEGINSWITH", "ENDSWITH", "LIKE", "IN") -> opToken.text.uppercase()
            else -> throw IllegalArgumentException("expected an operator, found '${opToken.text}'")
        }
        val modifier = if (peek.kind == 'm') next().text else ""
        val caseless = 'c' in modifier
        val diacriticless = 'd' in modifier
        val right = operand()
        return Predicate { obj ->
            val rightValues = right.values(obj).let { values ->
                if (op == "IN") values.flatMap { (it as? Iterable<*>)?.toList() ?: (it as? Array<*>)?.toList() ?: listOf(it) } else values
            }
            left.values(obj).any { l -> rightValues.any { r -> test(l, op, r, caseless, diacriticless) } }
        }
    }

    private fun operand(): Operand {
        val token = next()
        val constant: Any? = when {
            token.kind == 's' || token.kind == 'n' -> token.value
            token.kind == 'a' -> {
                val index = token.value as Int
                require(index < args.size) { "argument \$$index was not supplied" }
                args[index]
            }
            token.isWord("true", "false") -> token.text.equals("true", ignoreCase = true)
            token.isWord("null", "nil") -> null
            token.kind == 'w' -> return keyPath(token.text)
            token.isSymbol("{") -> ArrayList<Any?>().also { list ->
                while (!peek.isSymbol("}")) {
                    list += operand().values(Unit).single()
                    if (peek.isSymbol(",")) next()
                }
                next()
            }
            else -> throw IllegalArgumentException("unexpected '${token.text}'")
        }
        val values = listOf(constant)
        return Operand { values }
    }

    /** A property path; through a list it yields every element's value (Realm's ANY). '#' before a name is dropped. */
    private fun keyPath(path: String): Operand {
        // A trailing @count, @size, @sum, @avg, @min or @max is looked up here as a stored
        // property and fails, unlike Realm, which reads it as an aggregate of the collection.
        val names = path.split('.').map { it.removePrefix("#") }
        var type: Class<*>? = cls
        for (name in names) {
            val current = type?.takeIf { BaseRealmObject::class.java.isAssignableFrom(it) } ?: break
            val field = requireNotNull(ClassMeta.of(current).byName[name]) { "'${current.simpleName}' has no stored property '$name'" }
            type = if (List::class.java.isAssignableFrom(field.type)) {
                when (val arg = (field.genericType as? ParameterizedType)?.actualTypeArguments?.get(0)) {
                    is Class<*> -> arg
                    is WildcardType -> arg.upperBounds.firstOrNull() as? Class<*>
                    else -> null
                }
            } else {
                field.type
            }
        }
        return Operand { obj ->
            names.fold(listOf<Any?>(obj)) { current, name ->
                current.flatMap { o ->
                    val value = o?.let { ClassMeta.of(it).byName[name]?.get(it) }
                    if (value is List<*>) value else listOf(value)
                }
            }
        }
    }

    private fun descriptor(): (List<Any>) -> List<Any> {
        val kind = next().text.uppercase()
        expect("(")
        if (kind == "LIMIT") {
            val count = (next().value as? Long)?.toInt() ?: throw IllegalArgumentException("LIMIT needs a number")
            expect(")")
            return { it.take(count) }
        }
        val keys = ArrayList<Pair<Operand, Boolean>>()
        do {
            val path = next()
            require(path.kind == 'w') { "expected a property in $kind" }
            var ascending = true
            if (kind == "SORT") {
                val direction = next()
                require(direction.isWord("ASC", "ASCENDING", "DESC", "DESCENDING")) { "expected ASC or DESC" }
                ascending = direction.text.uppercase().startsWith("ASC")
            }
            keys += keyPath(path.text) to ascending
        } while (peek.isSymbol(",").also { if (it) next() })
        expect(")")
        if (kind == "DISTINCT") return { rows -> rows.distinctBy { row -> keys.map { it.first.values(row).firstOrNull() } } }
        return { rows ->
            rows.sortedWith { a, b ->
                keys.firstNotNullOfOrNull { (key, ascending) ->
                    compareNullable(key.values(a).firstOrNull(), key.values(b).firstOrNull())
                        .takeIf { it != 0 }?.let { if (ascending) it else -it }
                } ?: 0
            }
        }
    }
}

private fun normalize(text: String, caseless: Boolean, diacriticless: Boolean): String {
    val plain = if (diacriticless) Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "") else text
    return if (caseless) plain.lowercase() else plain
}

private fun isIntegral(n: Number) = n is Long || n is Int || n is Short || n is Byte

private fun order(a: Any, b: Any): Int? = when {
    a is Number && b is Number ->
        if (isIntegral(a) && isIntegral(b)) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())
    a is Comparable<*> && a.javaClass == b.javaClass -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
    else -> null
}

/** Sort order: null first, then by value. */
private fun compareNullable(a: Any?, b: Any?): Int = when {
    a == null || b == null -> (if (a == null) 0 else 1) - (if (b == null) 0 else 1)
    else -> order(a, b) ?: 0
}

private fun equal(a: Any?, b: Any?, caseless: Boolean, diacriticless: Boolean): Boolean = when {
    a == null || b == null -> a == b
    a is Number && b is Number -> order(a, b) == 0
    a is String && b is String -> normalize(a, caseless, diacriticless) == normalize(b, caseless, diacriticless)
    a is ByteArray && b is ByteArray -> a.contentEquals(b)
    else -> a == b
}

private fun test(left: Any?, op: String, right: Any?, caseless: Boolean, diacriticless: Boolean): Boolean = when (op) {
    "==", "=", "IN" -> equal(left, right, caseless, diacriticless)
    "!=", "<>" -> !equal(left, right, caseless, diacriticless)
    ">", ">=", "<", "<=" -> {
        val sign = if (left == null || right == null) null else order(left, right)
        sign != null && when (op) {
            ">" -> sign > 0
            ">=" -> sign >= 0
            "<" -> sign < 0
            else -> sign <= 0
        }
    }
    else -> {
        if (left !is String || right !is String) {
            false
        } else {
            val a = normalize(left, caseless, diacriticless)
            val b = normalize(right, caseless, diacriticless)
            when (op) {
                "CONTAINS" -> a.contains(b)
                "BEGINSWITH" -> a.startsWith(b)
                "ENDSWITH" -> a.endsWith(b)
                else -> Regex(b.split('*').joinToString(".*") { part -> part.split('?').joinToString(".") { Regex.escape(it) } }).matches(a)
            }
        }
    }
}
