/*
 * Reacts to each Unit trigger by delegating straight to the repository's refresh.
 */
package o

class RefreshHandler(
    private val repository: ProductRepository
) : TriggerHandler<Unit> {

    override suspend fun onTrigger(input: Unit) {
        repository.refresh()
    }
}
