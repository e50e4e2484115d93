/*
 * Stores the given app version and bundle id in the global_config rows matching a user uuid, then
 * logs and returns how many rows changed.
 */
package o

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

fun updateGlobalConfig(
    database: SQLiteDatabase, uuid: String? = null, currentAppVersion: String? = null, lastSeenBundleId: Long? = null): Int {
  val values = ContentValues()

  if (currentAppVersion != null) {
    values.put("last_known_app_version", currentAppVersion)
  }
  if (lastSeenBundleId != null) {
    values.put("bundle_id", lastSeenBundleId)
  }
  // Only non-null arguments were put into values, so columns for omitted arguments keep their
  // stored values.
  val count = database.update("global_config", values, "user_uuid =?", arrayOf(uuid))

  Logger.log(
      LogCategory.LOKALISE_SQLITE, "Updated $count rows for the uuid '$uuid'")

  return count
}
