/*
 * Checks a password against the form rules, sends it through the repository, and publishes Success
 * or Failed states that observers read from stateLiveData.
 */
package app

import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException

internal class PasswordViewModel(
    private val bindingDelegate: PasswordRepository,
    cache: FormCache,
    settings: FormDelegate,
    options: FormOptions
) : FormViewModel(cache, settings, options) {

    private val stateFlow = EventLiveData<PasswordState>()
    val stateLiveData = stateFlow as LiveData<PasswordState>

    fun submitPassword(password: String) {
        // If the check fails, no request is launched and no state is sent.
        if (!validate(FormField.PASSWORD, password, FieldValidation.Rule.PASSWORD)) {
            return
        }
        // A RepositoryException is reported as a failed state; any other error is passed on
        launchRequest(onError = {
            if (it is RepositoryException) {
                stateFlow.send(PasswordState.Failed)
                null
            } else {
                it
            }
        }) {
            bindingDelegate.sendPassword(password)
            // Success is sent only after sendPassword returns without throwing.
            stateFlow.send(PasswordState.Success)
        }
    }
}
