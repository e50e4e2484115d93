// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.migration

interface RealmMigration

/** Called when a realm is opened with a schema version other than the stored one. */
interface AutomaticSchemaMigration : RealmMigration {
    fun migrate(migrationContext: MigrationContext)

    interface MigrationContext
}
