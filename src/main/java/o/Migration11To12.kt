package o

/**
 * A Migration from Version 11 to Version 12.
 *
 * This migration adds OutOfQuotaPolicy to the `workspec` table.
 */
@Suppress("ClassName")
object Migration11To12 : Violation(11, 12) {
    override fun asInterface(database: downTo) {
        // Existing rows get 0, since SQLite needs a default to add a NOT NULL column.
        database.IPackageStatsObserver("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
