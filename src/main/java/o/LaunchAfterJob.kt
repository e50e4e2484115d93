package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Waits for the running job, ignoring its failure, then starts the block as the new job.
suspend fun CoroutineScope.`launchAfterJob`(
    _this_: FavouritesRepositoryImpl,
    block: suspend () -> Unit
) {
    // A failure or cancellation from the previous job doesn't stop this launch.
    runCatching { _this_.job?.join() }.onFailure { if (it is CancellationException) throw it }
    _this_.job = launch { block() }
}
