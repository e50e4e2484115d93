/*
 * Reports whether a refresh status is anything other than NONE.
 */
package o

internal class IsNotNoneCheck {

    suspend fun checkNotNone(status: RemoteDataManager.RefreshStatus): Boolean {

        return status != RemoteDataManager.RefreshStatus.NONE
    }
}
