/*
 * Turns rows from an Android Cursor into GlobalConfig and Translation objects. Each method
 * advances the cursor with moveToNext, so it reads from wherever the cursor already stands and
 * leaves it moved on. Every column lookup goes through the private columnIndex extension.
 * readPosition takes at most one row, which fits the single-row query that globalConfig builds.
 */
package o

import android.database.Cursor

internal class CursorParser {

  fun readPosition(cursor: Cursor): GlobalConfig? =
    if (cursor.moveToNext()) {
      val userUuid: String = cursor.getString(cursor.columnIndex("user_uuid"))
      val bundleIdIndex = cursor.columnIndex("bundle_id")
      // A NULL bundle_id becomes 0, so a missing id and a stored 0 read the same.
      val bundleId: Long = (if (cursor.isNull(bundleIdIndex)) null else cursor.getLong(bundleIdIndex)) ?: 0
      val lkAppVersionIndex = cursor.columnIndex("last_known_app_version")
      val lkAppVersion: String? =
        if (!cursor.isNull(lkAppVersionIndex)) cursor.getString(lkAppVersionIndex) else null
      GlobalConfig(userUuid, bundleId, lkAppVersion)
    } else null

  fun readAll(cursor: Cursor): Array<Translation> {
    // The array is sized from cursor.count before any row is read, so if the cursor was already
    // moved past some rows, the trailing slots keep their default Translation().
    val translations: Array<Translation> = Array(cursor.count) { Translation() }
    var index = 0

    // Each moveToNext fills the next slot in order; with no rows the array stays empty.
    while (cursor.moveToNext()) {
      translations[index].apply {
        key = cursor.getString(cursor.columnIndex("key"))
        value = cursor.getString(cursor.columnIndex("value"))
        type = cursor.getInt(cursor.columnIndex("type"))
        langId = cursor.getString(cursor.columnIndex("lang_id_fk"))
      }
      index++
    }
    return translations
  }

  // Reads every row and keeps the last one.
  fun readDefault(cursor: Cursor): Translation? {
    var translations: Translation? = null
    while (cursor.moveToNext()) {
      // With rows A then B the result is B; with no rows it stays null.
      translations = Translation(
        cursor.getString(cursor.columnIndex("key")),
        cursor.getString(cursor.columnIndex("value")),
        cursor.getInt(cursor.columnIndex("type")),
        cursor.getString(cursor.columnIndex("lang_id_fk"))
      )
    }
    // The message string is still built, but logNoop drops it.
    Logger.logNoop(
      LogType.LOKALISE_SQLITE,
      "Selected default translation: $translations"
    )
    return translations
  }

  // Falls back to the first column when the column is missing.
  private fun Cursor.columnIndex(column: String) =
    getColumnIndex(column).let { if (it >= 0) it else 0 }
}
