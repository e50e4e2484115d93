/*
 * Builds, on each invoke, the waiting-for-successful-refresh message naming the source.
 */
package o

internal class RefreshSuccessMessage(
    private val source: RemoteDataSource
) : () -> String {

    override fun invoke(): String {

        return "Waiting for remote data to refresh successfully $source"
    }
}
