/*
 * A no-argument predicate that returns true whenever the held error string is not null.
 */
package com.jaldara.emea.account.signup

internal class ErrorStringLambda(private val errorString: String?) : Function0<Boolean> {
    override fun invoke(): Boolean = hasErrorString()

    fun hasErrorString() = errorString != null
}
