/*
 * Posts the Sent state only after requestReset returns for the given email.
 */
package o

suspend fun sendResetEmail(l: PasswordResetModel, email: String) {
    l.options.requestReset(email)
    l.callbacks.post(ResetEmailState.Sent)
}
