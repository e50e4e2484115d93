/*
 * Notifies the action of an error, then returns the same throwable unchanged.
 */
package o

internal class ErrorHandler(
    private val action: ActionRequest
) {

    suspend operator fun invoke(e: Throwable): Throwable {

        action.onErrorReceived()

        return e
    }
}
