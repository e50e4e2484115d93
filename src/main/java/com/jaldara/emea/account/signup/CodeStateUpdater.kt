/*
 * Decides, when a registration result arrives, whether the fragment starts a login or only
 * notifies its login listener.
 */
package com.jaldara.emea.account.signup

internal class CodeStateUpdater(private val wasCodeSet: Boolean, private val fragment: SignUpFragment) : (Boolean) -> Unit {

    override fun invoke(isRegistrationCompleted: Boolean) {
        when {
            wasCodeSet -> fragment.triggerLogin()
            fragment.getStatsHolder().shouldLogin() -> fragment.triggerLogin()
            isRegistrationCompleted -> fragment.triggerLogin()
            else -> {
                // Reached only when all three earlier conditions are false; a null listener means
                // nothing happens.
                val listener = fragment.getLoginListener() ?: return
                listener.onLogin()
            }
        }
    }
}
