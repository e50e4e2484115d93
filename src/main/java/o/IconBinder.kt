/*
 * Checks an IconSource for a needed refresh and invokes the callback if one is due, on a
 * supervised background scope so one failed check doesn't cancel others.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IconBinder(private val iconSource: IconSource,
                 private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)) :
    IconListener {

    override suspend fun updateIcon(onShouldUpdate: () -> Unit) {
        // Returns right after launching, so the callback later runs on the scope's thread, not the
        // caller's.
        scope.launch {
            val shouldUpdate = iconSource.shouldRefresh(Unit)
            if (shouldUpdate) {
                onShouldUpdate()
            }
        }
    }

}
