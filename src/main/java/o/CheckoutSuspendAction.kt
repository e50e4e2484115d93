/*
 * Suspends while running checkout within the held action request's scope.
 */
package o

internal class CheckoutSuspendAction(private val actionRequest: ActionRequest) {
  suspend operator fun invoke() {
    with(actionRequest) {
      checkout()
    }
  }
}
