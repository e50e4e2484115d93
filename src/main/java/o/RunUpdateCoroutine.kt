package o

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the value for [tag] from [PanoramaController.getCartStateSource] and stores it in
 * [PanoramaController.getCartItems].
 */
internal class RunUpdateCoroutine(
    private val controller: PanoramaController,
    private val tag: String?
) {
    suspend fun runUpdate(scope: CoroutineScope) {
        // A null tag is passed to fetch unchanged, and the old value stays until fetch returns.
        controller.getCartItems.value = controller.getCartStateSource.fetch(tag)
    }
}
