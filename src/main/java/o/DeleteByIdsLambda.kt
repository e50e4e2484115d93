/*
 * Runs one realm write transaction, passing the given ids to SearchedProductSaver.
 */
package o

internal class DeleteByIdsLambda(
    private val repository: FavouritesRepository,
    private val ids: List<String>
){
    suspend operator fun invoke(){
        val realm = repository.realm

        realm.write(SearchedProductSaver(ids))
    }
}
