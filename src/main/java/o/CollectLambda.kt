package o

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's string flow with a [SizeMapCollector].
 */
internal class CollectLambda(private val repo: MenuRepository) {
    suspend operator fun CoroutineScope.invoke() {
        // Strings are handled one at a time, and each one starts a full reload.
        inputFlow(repo).collect(SizeMapCollector(repo))
    }
}
