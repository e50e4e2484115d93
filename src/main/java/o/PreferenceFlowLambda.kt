/*
 * Runs the email preferences use case with Unit and assigns its result to the view model flow's
 * value.
 */
package o

internal class PreferenceFlowLambda(
    private val outer: EmailPreferencesViewModel,
    private val emailPreferencesUseCase: GetEmailPreferencesUseCase
) {

    suspend operator fun invoke() {
        outer.emailPreferencesFlow().value = emailPreferencesUseCase(Unit)
    }
}
