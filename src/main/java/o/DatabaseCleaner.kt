/*
 * Empties whole SQLite tables by passing a null where clause to delete and returns the count of
 * removed rows. Only the locale_config deletion logs that count.
 */
package o

import android.database.sqlite.SQLiteDatabase

internal fun deleteTranslations(database: SQLiteDatabase): Int =
    database.delete("translation", null, null)

internal fun deleteLocaleConfig(database: SQLiteDatabase): Int {
    val deleted = database.delete("locale_config", null, null)
    Logger.log(LogCategory.LOKALISE_SQLITE, "Deleted $deleted rows from a 'locale_config' table")
    return deleted
}
