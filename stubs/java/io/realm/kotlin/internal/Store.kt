// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.internal

import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass

internal class UnmanagedRealmList<E>(elements: Collection<E>) : ArrayList<E>(elements), RealmList<E>

internal fun <T> identitySet(): MutableSet<T> = Collections.newSetFromMap(IdentityHashMap())

/** The stored properties of a class: its backing fields, less static, transient, delegate and @Ignore'd ones. */
internal class ClassMeta private constructor(val cls: Class<*>) {
    val fields: List<Field>
    val byName = HashMap<String, Field>()
    val primaryKey: Field?
    val embedded = EmbeddedRealmObject::class.java.isAssignableFrom(cls)
    private val constructor = runCatching { cls.getDeclaredConstructor().apply { isAccessible = true } }.getOrNull()

    init {
        fields = generateSequence<Class<*>>(cls) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }
            .filter { !marked(it, Ignore::class.java) }
            .onEach { it.isAccessible = true }
            .toList()
        fields.forEach { byName.putIfAbsent(it.name, it) }
        primaryKey = fields.firstOrNull { marked(it, PrimaryKey::class.java) }
    }

    fun newInstance(): Any = constructor?.newInstance()
        ?: throw IllegalStateException("${cls.name} needs a constructor without arguments to be stored in a realm")

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, ClassMeta>()

        fun of(cls: Class<*>): ClassMeta = cache.getOrPut(cls) { ClassMeta(cls) }

        fun of(obj: Any): ClassMeta = of(obj.javaClass)

        /** A Kotlin property annotation sits on the field or on the synthetic `getX$annotations` method. */
        private fun marked(field: Field, annotation: Class<out Annotation>): Boolean {
            if (field.isAnnotationPresent(annotation)) return true
            val cap = field.name.replaceFirstChar { it.uppercaseChar() }
            val names = setOf("get$cap\$annotations", "${field.name}\$annotations")
            return field.declaringClass.declaredMethods.any { it.name in names && it.isAnnotationPresent(annotation) }
        }
    }
}

/** Deep copy and deep comparison of object graphs, following links and lists. */
internal object Graph {
    fun copy(value: Any?, memo: IdentityHashMap<Any, Any>): Any? = when (value) {
        is BaseRealmObject -> memo[value] ?: ClassMeta.of(value).let { meta ->
            val copy = meta.newInstance()
            memo[value] = copy
            meta.fields.forEach { it.set(copy, copy(it.get(value), memo)) }
            copy
        }
        is RealmList<*> -> UnmanagedRealmList(value.map { copy(it, memo) })
        is ByteArray -> value.copyOf()
        else -> value
    }

    private class Pair(val a: Any, val b: Any) {
        override fun equals(other: Any?) = other is Pair && other.a === a && other.b === b
        override fun hashCode() = System.identityHashCode(a) * 31 + System.identityHashCode(b)
    }

    fun same(a: Any?, b: Any?, seen: MutableSet<Any> = HashSet()): Boolean = when {
        a === b -> true
        a is BaseRealmObject && b is BaseRealmObject -> a.javaClass == b.javaClass &&
            (!seen.add(Pair(a, b)) || ClassMeta.of(a).fields.all { same(it.get(a), it.get(b), seen) })
        a is List<*> && b is List<*> -> a.size == b.size && a.indices.all { same(a[it], b[it], seen) }
        a is ByteArray && b is ByteArray -> a.contentEquals(b)
        else -> a == b
    }
}

/** The stored objects of one realm version: per class in insertion order, with a primary-key index. */
internal class Tables {
    val rows = LinkedHashMap<Class<*>, MutableList<Any>>()
    private val keys = HashMap<Class<*>, HashMap<Any?, Any>>()
    val managed: MutableSet<Any> = identitySet()

    fun add(obj: Any) {
        rows.getOrPut(obj.javaClass) { ArrayList() }.add(obj)
        managed.add(obj)
        ClassMeta.of(obj).primaryKey?.let { keys.getOrPut(obj.javaClass) { HashMap() }[it.get(obj)] = obj }
    }

    fun remove(obj: Any) {
        rows[obj.javaClass]?.removeIf { it === obj }
        managed.remove(obj)
        val key = ClassMeta.of(obj).primaryKey?.get(obj)
        keys[obj.javaClass]?.let { if (it[key] === obj) it.remove(key) }
    }

    fun byKey(cls: Class<*>, key: Any?): Any? = keys[cls]?.get(key)

    fun copy(): Tables {
        val memo = IdentityHashMap<Any, Any>()
        return Tables().also { copy -> rows.values.forEach { list -> list.forEach { copy.add(Graph.copy(it, memo)!!) } } }
    }
}

/** Where a query reads from: the last committed version (results are frozen copies) or a write transaction (live objects). */
internal interface QuerySource {
    val store: Store
    val configuration: RealmConfiguration
    val live: Boolean
    fun tables(): Tables
}

internal fun <T : Any> checkSchema(configuration: RealmConfiguration, clazz: KClass<T>): Class<T> {
    require(configuration.schema.any { it.java == clazz.java }) {
        "Schema of realm '${configuration.name}' does not contain a class named '${clazz.java.simpleName}'"
    }
    return clazz.java
}

/** One realm's data. Writers are serialised; readers take the committed version without locking, since it is never changed. */
internal class Store(configuration: RealmConfiguration) {
    val encryptionKey = configuration.encryptionKey
    var schemaVersion = configuration.schemaVersion
    @Volatile var committed = Tables()
    val version = MutableStateFlow(0L)
    private val writer = ReentrantLock()

    fun <R> write(configuration: RealmConfiguration, block: MutableRealm.() -> R): R {
        check(!writer.isHeldByCurrentThread) { "The realm '${configuration.name}' is already in a write transaction on this thread" }
        writer.lock()
        try {
            val transaction = Transaction(this, configuration, committed.copy())
            val result = try {
                transaction.block().also { transaction.commit() }
            } finally {
                transaction.active = false
            }
            committed = transaction.tables
            version.value += 1
            @Suppress("UNCHECKED_CAST")
            return (if (result is BaseRealmObject) Graph.copy(result, IdentityHashMap()) else result) as R
        } finally {
            writer.unlock()
        }
    }

    fun clear() {
        writer.lock()
        try {
            committed = Tables()
            version.value += 1
        } finally {
            writer.unlock()
        }
    }
}

/** Stores by realm name, shared by every Realm.open of that name in this process. */
internal object Stores {
    private val stores = HashMap<String, Store>()

    @Synchronized
    fun open(configuration: RealmConfiguration): Store {
        val store = stores[configuration.name] ?: return Store(configuration).also { stores[configuration.name] = it }
        check(store.encryptionKey contentEquals configuration.encryptionKey) {
            "Realm '${configuration.name}' could not be opened: the encryption key does not match the stored one"
        }
        if (store.schemaVersion != configuration.schemaVersion) {
            if (configuration.deleteRealmIfMigrationNeeded) {
                store.clear()
            } else {
                check(configuration.schemaVersion > store.schemaVersion) {
                    "Provided schema version ${configuration.schemaVersion} is less than the stored version ${store.schemaVersion}"
                }
                (configuration.migration as? AutomaticSchemaMigration)?.migrate(object : AutomaticSchemaMigration.MigrationContext {})
            }
            store.schemaVersion = configuration.schemaVersion
        }
        return store
    }

    @Synchronized
    fun delete(configuration: RealmConfiguration) {
        // A realm that is still open is cleared and dropped here, unlike Realm Kotlin, whose
        // Realm.deleteRealm throws while that realm is open. Handles from earlier Realm.open calls
        // keep this store, now empty, and a later open of the same name gets a new store that they
        // do not share.
        stores.remove(configuration.name)?.clear()
    }
}

internal class RealmImpl(override val store: Store, override val configuration: RealmConfiguration) : Realm, QuerySource {
    override val live = false

    override fun tables() = store.committed

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        QueryImpl(checkSchema(configuration, clazz), this, Filter.parse(clazz.java, query, args))

    override suspend fun <R> write(block: MutableRealm.() -> R): R = store.write(configuration, block)

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R = store.write(configuration, block)
}

/** A write transaction on a private copy of the committed version; the copy becomes the committed one when the block returns. */
internal class Transaction(
    override val store: Store,
    override val configuration: RealmConfiguration,
    val tables: Tables,
) : MutableRealm, QuerySource {
    override val live = true
    var active = true
    private val deleted: MutableSet<Any> = identitySet()

    override fun tables(): Tables {
        check(active) { "Cannot use a MutableRealm outside of its write transaction" }
        return tables
    }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        QueryImpl(checkSchema(configuration, clazz), this, Filter.parse(clazz.java, query, args))

    @Suppress("UNCHECKED_CAST")
    override fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        tables()
        require(instance !is EmbeddedRealmObject) { "Embedded objects can only be stored through their parent" }
        checkSchema(configuration, instance::class)
        return manage(instance, updatePolicy, IdentityHashMap()) as T
    }

    private fun manage(obj: Any, policy: UpdatePolicy, memo: IdentityHashMap<Any, Any>): Any {
        if (obj in tables.managed) return obj
        memo[obj]?.let { return it }
        val meta = ClassMeta.of(obj)
        val existing = meta.primaryKey?.takeIf { !meta.embedded }?.let { pk ->
            tables.byKey(obj.javaClass, pk.get(obj))?.also {
                if (policy == UpdatePolicy.ERROR) {
                    throw IllegalArgumentException(
                        "Attempting to create an object of type '${obj.javaClass.simpleName}' with an existing primary key value '${pk.get(obj)}'",
                    )
                }
            }
        }
        val target = existing ?: meta.newInstance()
        memo[obj] = target
        meta.fields.forEach { it.set(target, convert(it.get(obj), policy, memo)) }
        if (existing == null && !meta.embedded) tables.add(target)
        return target
    }

    private fun convert(value: Any?, policy: UpdatePolicy, memo: IdentityHashMap<Any, Any>): Any? = when (value) {
        is BaseRealmObject -> manage(value, policy, memo)
        is RealmList<*> -> UnmanagedRealmList(value.map { convert(it, policy, memo) })
        is ByteArray -> value.copyOf()
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseRealmObject> findLatest(obj: T): T? {
        tables()
        if (obj in tables.managed) return obj
        // An object not held by this transaction is matched by its primary key alone, so an
        // unmanaged or frozen object with the same key value finds the stored one, and a class
        // without a primary key gives null. Realm Kotlin instead follows the object's own stored
        // identity.
        val pk = ClassMeta.of(obj).primaryKey ?: return null
        return tables.byKey(obj.javaClass, pk.get(obj)) as T?
    }

    override fun delete(deleteable: Deleteable) {
        tables()
        when (deleteable) {
            is QueryImpl<*> -> deleteable.evaluate(tables).forEach(::remove)
            is List<*> -> deleteable.toList().forEach { remove(it!!) }
            else -> remove(deleteable)
        }
    }

    private fun remove(obj: Any) {
        // Through findLatest, this also deletes the stored object that shares the primary key of
        // an unmanaged object. Realm Kotlin refuses to delete an unmanaged object.
        val live = if (obj in tables.managed) obj else (obj as? BaseRealmObject)?.let { findLatest(it) }
        requireNotNull(live) { "Cannot delete an object that is not stored in this realm" }
        tables.remove(live)
        deleted.add(live)
    }

    override fun deleteAll() {
        tables().rows.values.flatMap { it.toList() }.forEach(::remove)
    }

    /** As the real store does: links to deleted objects go, and unmanaged objects linked from stored ones are stored. */
    fun commit() {
        val memo = IdentityHashMap<Any, Any>()
        val seen = identitySet<Any>()
        tables.rows.values.flatMap { it.toList() }.forEach { fixLinks(it, memo, seen) }
    }

    private fun fixLinks(obj: Any, memo: IdentityHashMap<Any, Any>, seen: MutableSet<Any>) {
        if (!seen.add(obj)) return
        for (field in ClassMeta.of(obj).fields) {
            when (val value = field.get(obj)) {
                is BaseRealmObject -> field.set(obj, fixLink(value, memo, seen))
                is RealmList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = value as MutableList<Any?>
                    var i = 0
                    while (i < list.size) {
                        val element = list[i]
                        if (element is BaseRealmObject) {
                            val fixed = fixLink(element, memo, seen)
                            if (fixed == null) {
                                list.removeAt(i)
                                continue
                            }
                            if (fixed !== element) list[i] = fixed
                        }
                        i++
                    }
                }
            }
        }
    }

    private fun fixLink(value: Any, memo: IdentityHashMap<Any, Any>, seen: MutableSet<Any>): Any? = when {
        ClassMeta.of(value).embedded -> value.also { fixLinks(it, memo, seen) }
        value in deleted -> null
        value in tables.managed -> value
        else -> manage(value, UpdatePolicy.ALL, memo)
    }
}
