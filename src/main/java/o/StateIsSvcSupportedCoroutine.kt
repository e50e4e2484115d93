/*
 * Suspends until the SVCSupport flag resolves, then calls the card callback on the main
 * dispatcher, but only when that flag is true.
 */
package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateIsSvcSupportedCoroutine(
    private val state: State,
    private val showCard: () -> Unit
) {
    suspend fun isSvcSupported() {
        if (state.awaitFlag(FeatureFlag.SVCSupport)) {
            // The card is shown on the main thread
            withContext(Dispatchers.Main) {
                showCard()
            }
        }
    }
}
