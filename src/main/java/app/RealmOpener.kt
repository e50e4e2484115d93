package app

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import o.RealmErrorReporter
import o.RealmCompactCallback
import o.RealmSettings

/**
 * Open and return a Realm. If opening fails, *delete the realm* and try again, up to three
 * attempts at 1 second intervals.
 */
fun openRealm(reporter: RealmErrorReporter, ir: RealmSettings): Realm {
    val initialConfig = RealmConfiguration.Builder(@Suppress("UNCHECKED_CAST") (ir.schema as Set<KClass<out BaseRealmObject>>))
        .name(ir.name)
        .schemaVersion(ir.schemaVersion)
        .compactOnLaunch(RealmCompactCallback())
        .apply {
            // A supplied migration is used; without one, a schema change deletes the existing
            // realm file instead of migrating it.
            ir.migration?.let {
                migration(it)
            } ?: deleteRealmIfMigrationNeeded()
        }

    // The key is set only when one is provided, so a null key opens the realm unencrypted.
    ir.encryptionKey?.also {
        initialConfig.encryptionKey(it)
    }

    // Try to open the RealmConfiguration built above, if that fails or if this is a different
    // schema than the existing file, then delete the file and try again up to three times
    return openRealmBlocking(initialConfig.build(), reporter, 0).getOrThrow()
}

private fun openRealmBlocking(config: RealmConfiguration, reporter: RealmErrorReporter, tryCount: Int): Result<Realm> =
    runBlocking { tryToOpenRealmOrDelete(tryCount, config, reporter) }

private suspend fun tryToOpenRealmOrDelete(tryCount: Int, config: RealmConfiguration, reporter: RealmErrorReporter): Result<Realm> {
    // tryCount starts at 0, so Realm.open is attempted at most three times (0, 1, 2) before giving
    // up.
    if (tryCount >= 3) return Result.failure(IllegalStateException("Can't open or delete Realm"))

    return runCatching {
        Realm.open(config)
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = { openException ->
            reporter.report(openException)
            AppLogger.log { "Realm open failed! $openException - Deleting realm and retrying..." }

            runCatching {
                // A failed delete is reported but still leads to the delay and the next attempt.
                Realm.deleteRealm(config)
            }.onFailure { deleteException ->
                reporter.report(deleteException)
            }

            delay(1000)

            openRealmBlocking(config, reporter, tryCount.inc())
        }
    )
}

/**
 * For example, 300 bytes against a 100-byte file is true; 200 is not, since the test is strictly
 * greater.
 */
fun exceedsTwice(undoneExerciseBytes: Long, fileSize: Long): Boolean =
    undoneExerciseBytes > fileSize * 2
