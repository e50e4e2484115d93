/*
 * Builds the SQLite queries for global config and translations. All of them go through
 * queryWithDefaults, which passes named optional arguments on to SQLiteDatabase.query, so each
 * caller sets only the parts it needs. Each function returns an open Cursor for the caller to read
 * and close.
 */
package o

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

@Suppress("LongParameterList")
fun queryWithDefaults(
  db: SQLiteDatabase,
  table: String,
  columns: Array<String>? = null,
  selection: String? = null,
  selectionArgs: Array<String>? = null,
  groupBy: String? = null,
  having: String? = null,
  orderBy: String? = null,
  limit: String? = null
): Cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

/**
 * The limit of "1" means at most one row is returned.
 */
fun globalConfig(db: SQLiteDatabase) = queryWithDefaults(db, "global_config", limit = "1")

// Matches translations whose language id starts with langId.
fun translationsFor(db: SQLiteDatabase, key: String, type: Int, langId: String) = queryWithDefaults(
  db, "translation", selection = "key =? AND type =? AND lang_id_fk LIKE ?",
  selectionArgs = arrayOf(key, type.toString(), "$langId%")
)

/**
 * Joins each translation to its locale_config row by language id and keeps one row for the default
 * locale. The is_default value is passed as a bound argument from true.toFlag().
 */
fun defaultTranslation(db: SQLiteDatabase, key: String, type: Int): Cursor {
  return queryWithDefaults(
    db,
    "translation INNER JOIN locale_config on lang_id = lang_id_fk",
    selection = "is_default =? AND key =? AND type =?",
    selectionArgs = arrayOf(
      true.toFlag(), key, type.toString()
    ),
    limit = "1"
  )
}
