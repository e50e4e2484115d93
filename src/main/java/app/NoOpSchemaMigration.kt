package app

import io.realm.kotlin.migration.AutomaticSchemaMigration

/**
 * Schema changes are left to Realm's automatic migration, so nothing is rewritten here.
 */
class NoOpSchemaMigration : AutomaticSchemaMigration {
    // No manual migration steps are needed.
    override fun migrate(context: AutomaticSchemaMigration.MigrationContext) {
    }
}
