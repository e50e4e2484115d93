/*
 * Usable as a plain function, it reloads the owner's items with the retry count raised by one.
 */
package o

internal class RetryLambda(
    private val owner: ItemsModel,
    private val isReconfiguration: Boolean,
    private val retryCount: Int
) : () -> Unit {
    override fun invoke() {
        retry()
    }

    fun retry() {
        owner.loadItems(isReconfiguration, retryCount + 1)
    }
}
