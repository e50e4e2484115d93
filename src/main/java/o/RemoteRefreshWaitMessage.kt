/*
 * Builds, on each invoke, the waiting-for-refresh message naming the source.
 */
package o

internal class RemoteRefreshWaitMessage(
    private val source: RemoteDataSource
) : () -> String {

    override fun invoke(): String {

        return "Waiting for remote data to refresh $source"
    }
}
