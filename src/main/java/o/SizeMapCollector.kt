package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads three sections concurrently on the repository's scope, merges their size translations
 * and products, then hands them to [buildMenu]. Exceptions other than cancellation are swallowed;
 * the loading flag is always reset.
 */
internal class SizeMapCollector(private val repo: MenuRepository) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        repo.loadingState.value = true
        try {
            // A failure in any section makes awaitAll throw, so nothing is built for this value.
            val sections = listOf(repo.scope.async { sizeLoader(value, repo) }, repo.scope.async { titleLoader(value, repo) }, repo.scope.async { guardLoader(repo) }).awaitAll()
            // Later sections win duplicate keys, so guard overrides title overrides size; null
            // sections add nothing.
            val sizeMap = sections.flatMap { it?.translations().orEmpty().entries }.associate { it.toPair() }
            val translations = sizeTranslationTarget.convert(sizeMap)
            val products = sections.mapNotNull { it?.products() }
            buildMenu(repo, products.flatten(), translations)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // a failed load ends silently
        } finally {
            repo.loadingState.value = false
        }
    }
}
