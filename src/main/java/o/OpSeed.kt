/*
 * Invoking it suspends on the store's refresh call.
 */
package o

internal class OpSeed(
    private val store: StoreCollectionResult
) {
    suspend fun invoke() {
        store.refresh()
    }
}
