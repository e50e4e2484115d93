/*
 * Builds, on each invoke, a message naming a source and its refresh status, both given at
 * construction.
 */
package o

internal class RemoteRefreshResultMessage(
    private val source: RemoteDataSource,
    private val refreshStatus: RemoteDataManager.RefreshStatus
) : () -> String {

    override fun invoke(): String {

        return "Remote data refresh result: $source status: $refreshStatus"
    }
}
