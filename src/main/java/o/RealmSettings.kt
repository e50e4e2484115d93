package o

import io.realm.kotlin.migration.RealmMigration
import kotlin.reflect.KClass

/** How one realm is opened: its file name, schema version and classes, key and migration. */
class RealmSettings(
    val name: String,
    val schemaVersion: Long,
    val schema: Set<KClass<*>>,
    val encryptionKey: ByteArray?,
    val migration: RealmMigration? = null,
)
