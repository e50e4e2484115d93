// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin

import io.realm.kotlin.migration.RealmMigration
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

/** Settings of one realm; realms opened under the same [name] share one in-memory store in this process. */
class RealmConfiguration private constructor(
    internal val name: String,
    internal val schema: Set<KClass<out BaseRealmObject>>,
    internal val schemaVersion: Long,
    internal val encryptionKey: ByteArray?,
    internal val deleteRealmIfMigrationNeeded: Boolean,
    internal val migration: RealmMigration?,
    internal val compactOnLaunchCallback: CompactOnLaunchCallback?,
) {
    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var encryptionKey: ByteArray? = null
        private var deleteIfNeeded = false
        private var migration: RealmMigration? = null
        private var compact: CompactOnLaunchCallback? = null

        fun name(name: String) = apply {
            require(name.isNotEmpty()) { "A non-empty filename must be provided." }
            this.name = name
        }

        fun schemaVersion(schemaVersion: Long) = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }

        fun encryptionKey(encryptionKey: ByteArray) = apply {
            require(encryptionKey.size == 64) { "The provided key must be 64 bytes. The provided key was ${encryptionKey.size} bytes." }
            this.encryptionKey = encryptionKey.copyOf()
        }

        fun deleteRealmIfMigrationNeeded() = apply { deleteIfNeeded = true }

        /**
         * This stub ignores resolveEmbeddedObjectConstraints, unlike Realm Kotlin, which uses it
         * to resolve embedded-object constraints after the migration runs.
         */
        fun migration(migration: RealmMigration, resolveEmbeddedObjectConstraints: Boolean = false) = apply { this.migration = migration }

        fun compactOnLaunch(callback: CompactOnLaunchCallback) = apply { compact = callback }

        fun build() = RealmConfiguration(name, schema, schemaVersion, encryptionKey, deleteIfNeeded, migration, compact)
    }
}
