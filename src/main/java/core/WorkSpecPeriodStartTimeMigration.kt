package core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Schema 7 to 8: adds an index on the period start time of work specs.
object WorkSpecPeriodStartTimeMigration : Migration(7, 8) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps the migration harmless when the index already exists.
        db.execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ")
    }
}
