/*
 * Reports whether a refresh status is exactly SUCCESS.
 */
package o

internal class IsSuccessCheck {

    suspend fun checkSuccess(
        status: RemoteDataManager.RefreshStatus
    ): Boolean {

        return status == RemoteDataManager.RefreshStatus.SUCCESS
    }
}
