package app

object Migration8To9 : DatabaseMigration(8, 9) {
    override fun migrate(database: SqlDatabase) {
        // DEFAULT 0 lets existing rows satisfy NOT NULL when the column is added.
        database.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
