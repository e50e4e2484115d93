package o

import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.base_kmm.utils.errors.TryAgainException

internal class FailureLambda(
    private val retryCount: Int,
    private val owner: ItemsModel,
    private val isReconfiguration: Boolean
) {
    // Below three attempts a retryable error is handed back; after that the items are updated directly.
    suspend fun handleFailure(failure: Throwable): Throwable? =
        if (retryCount < 3) {
            // Whatever the failure, a fixed 500 error is returned, with a retry reloading at
            // retryCount + 1.
            TryAgainException(
                RepositoryException(RepositoryError(ErrorDetails("500", "500"), ErrorStatus(500, "500"))),
                RetryLambda(owner, isReconfiguration, retryCount)
            )
        } else {
            ItemsModel.updateItems(isReconfiguration, owner)
            // No error is returned once the fallback update has run.
            null
        }
}
