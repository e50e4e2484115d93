/*
 * Notifies the fragment's current login listener on each call, doing nothing when it is null.
 */
package com.jaldara.emea.account.signup

internal class LoginListenerInvoker(private val fragment: SignUpFragment) : () -> Unit {

    override fun invoke() {
        val listener = fragment.getLoginListener() ?: return
        listener.onLogin()
    }
}
