/*
 * Empties the Realm instances resolved under six thread qualifiers, then asks DataRefresher to
 * refresh.
 */
package o

import io.realm.kotlin.Realm
import org.koin.core.scope.Scope

internal class ClearAllRealmsCoroutine(private val scope: Scope) {
    suspend fun invokeSuspend() {
        // Because this is a set, a Realm returned for more than one qualifier is cleared only
        // once.
        val allRealmInstance = setOf(
            scope.get<Realm>(ThreadProvider.mainThread()),
            scope.get<Realm>(ThreadProvider.networkThread()),
            scope.get<Realm>(ThreadProvider.ioThread()),
            scope.get<Realm>(ThreadProvider.computeThread()),
            scope.get<Realm>(ThreadProvider.uiThread()),
            scope.get<Realm>(ThreadProvider.backgroundThread())
        )
        // A failure while clearing is ignored so that the refresh below still runs.
        runCatching {
            // The writes run one after another, so the first failing write skips the remaining
            // Realms.
            allRealmInstance.forEach { it.write(ClearRealmAction) }
        }
        scope.get<DataRefresher>().refresh()
    }
}
