/*
 * Moves the schema from version 9 to 10 by creating the Preference table if absent, then running
 * the value and index steps.
 */
package o

import android.content.Context

class Migration9To10(private val context: Context) : DatabaseMigration(9, 10) {

    override fun migrate(database: SqlDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
        PreferenceMigrationSteps.migrateValues(context, database)
        PreferenceIndexes.createIndexes(context, database)
    }
}
