/*
 * Loads card ids, then fetches and saves each balance sequentially; an exception stops the
 * remaining ids.
 */
package o

internal class BalanceSyncTask(private val repo: CardRepository) {
    suspend fun run() {
        val ids = repo.idSource.loadIds()
        ids.forEach { id ->
            val balance = repo.fetchBalance(id)
            repo.saveBalance(id, balance)
        }
    }
}
