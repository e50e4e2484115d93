/*
 * Keeps app config and translations in a local SQLite database and serves them through
 * TranslationDataSource. The schema has three tables: global config keyed by user UUID,
 * per-language locale config, and translation rows that point to a language. Reads close their
 * cursors through use blocks and map rows with a shared CursorMapper. Writes go through
 * SqlStatements, ConfigUpdates and LocalCleaner. Saving the app version or bundle id updates an
 * existing global config row, so saveUserUuid has to create that row first.
 */
package o

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import o.LogType.LOKALISE_SQLITE

/**
 * Raising this number makes onUpgrade drop every table, so all stored config and translations are
 * lost on the next open.
 */
private const val DATABASE_VERSION = 1
private const val DATABASE_NAME = "lokalise.db"

internal class LokaliseDatabase internal constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), TranslationDataSource {

    private val cursorMapper = CursorMapper()

    override fun onCreate(db: SQLiteDatabase?) {
        db?.apply {
            execSQL("CREATE TABLE global_config (user_uuid TEXT PRIMARY KEY,bundle_id INTEGER,last_known_app_version TEXT)")
            execSQL("CREATE TABLE locale_config (lang_id TEXT PRIMARY KEY,is_default INTEGER)")
            execSQL("CREATE TABLE translation (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT,value TEXT,type INTEGER,lang_id_fk TEXT,FOREIGN KEY(lang_id_fk) REFERENCES locale_config(lang_id))")
            // The index columns match the key, type and language arguments that the translation
            // lookups below take.
            execSQL("CREATE INDEX IF NOT EXISTS index_translation ON translation (key, type, lang_id_fk)")
        }
    }

    // Drops every table and recreates the schema from scratch.
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // The translation table is dropped first because its lang_id_fk column references
        // locale_config.
        db?.apply {
            execSQL("DROP TABLE IF EXISTS translation")
            execSQL("DROP TABLE IF EXISTS locale_config")
            execSQL("DROP TABLE IF EXISTS global_config")
        }
        onCreate(db)
    }

    override fun getGlobalConfig(): GlobalConfig? {
        val db = readableDatabase
        return TranslationQueries.queryGlobalConfig(db).use { cursor ->
            cursorMapper.toGlobalConfig(cursor)
        }.also {
            Logger.log(LOKALISE_SQLITE, "Global config --> $it")
        }
    }

    override fun saveUserUuid(uuid: String) {
        Logger.log(LOKALISE_SQLITE, "Save user UUID")
        val database = writableDatabase
        SqlStatements.insertUserUuid(database, uuid)
    }

    override fun saveLastKnownAppVersion(version: String) {
        Logger.log(LOKALISE_SQLITE, "Save app version")

        // When getGlobalConfig returns null, for example before any UUID is saved, nothing is
        // written and only the failure is logged.
        getGlobalConfig()?.let { globalConfig ->
            val database = writableDatabase
            ConfigUpdates.update(database, globalConfig.userUuid, version)
        } ?: Logger.log(LOKALISE_SQLITE, "Failed saving last known app version")
    }

    override fun saveBundleId(bundleId: Long) {
        Logger.log(LOKALISE_SQLITE, "Save bundle id")

        getGlobalConfig()?.let { globalConfig ->
            val database = writableDatabase
            ConfigUpdates.update(database, globalConfig.userUuid, bundleId = bundleId)
        } ?: Logger.log(LOKALISE_SQLITE, "Failed saving bundle identifier")
    }

    // Runs the first statement, then each following one; stops at the first failure.
    override fun saveBundle(bundle: List<BundleEntry>): Boolean {
        Logger.log(LOKALISE_SQLITE, "Save bundle")
        // Each statement runs in its own transaction through executeSql. A failure stops the rest,
        // but statements that already ran stay committed.
        val sqlStatement = SqlStatements.buildBundleStatements(bundle)
        if (executeSql(sqlStatement.first)) {
            sqlStatement.second.forEach { sql ->
                if (!executeSql(sql)) return false
            }
        } else return false
        return true
    }

    /**
     * Returns false when execSQL throws. endTransaction in finally then rolls back, because
     * setTransactionSuccessful was not reached; otherwise it commits the single statement.
     */
    private fun executeSql(sql: String): Boolean {
        writableDatabase.apply {
            beginTransaction()
            try {
                Logger.log(LOKALISE_SQLITE, "Start saving translations")
                execSQL(sql)
                setTransactionSuccessful()
                Logger.log(LOKALISE_SQLITE, "End saving translations")
            } catch (exception: Exception) {
                exception.printStackTrace()
                return false
            } finally {
                endTransaction()
            }
        }
        return true
    }

    /**
     * The two lookup methods lock on this, so they never run at the same time as each other. The
     * config and write methods do not take this lock.
     */
    override fun getTranslations(
        key: String,
        type: Int,
        langId: String
    ): Array<Translation> = synchronized(this) {
        Logger.log(
            LOKALISE_SQLITE,
            "Try to return list translations by '$langId', 'key=$key', 'type=$type"
        )

        val db = readableDatabase
        // use closes the cursor even if mapping throws, and the mapped array is logged before it
        // is returned.
        TranslationQueries.queryTranslations(db, key, type, langId).use { cursor ->
            cursorMapper.toTranslations(cursor)
        }.also {
            Logger.log(LOKALISE_SQLITE, "Translations --> ${it.contentToString()}")
        }
    }

    override fun getDefaultTranslation(
        key: String,
        type: Int
    ): Translation = synchronized(this) {
        Logger.log(
            LOKALISE_SQLITE,
            "Get default translation(key='$key', type='$type')"
        )

        val db = readableDatabase
        TranslationQueries.queryDefaultTranslation(db, key, type).use { cursor ->
            cursorMapper.toTranslation(cursor)
        }.also {
            Logger.log(LOKALISE_SQLITE, "Default translation --> $it")
        }
    }

    /**
     * Translations are deleted before locale configs, so no translation row is left referencing a
     * removed lang_id.
     */
    override fun removeLocalTranslations() {
        Logger.log(LOKALISE_SQLITE, "Remove local translations")
        readableDatabase.apply { LocalCleaner.deleteTranslations(this) }
        readableDatabase.apply { LocalCleaner.deleteLocaleConfigs(this) }
    }
}
