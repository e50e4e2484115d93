/*
 * Wraps a listener fixed at construction so its login callback can be passed as a no-argument
 * function.
 */
package com.jaldara.emea.account.signup

import common.LoginListener

// Bound reference to LoginListener.onLogin
internal class OnLoginReference(private val listener: LoginListener) : () -> Unit {

    override fun invoke() {
        listener.onLogin()
    }
}
