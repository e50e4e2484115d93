/*
 * Reports whether an error message was given at construction, testing only for null.
 */
package com.jaldara.emea.account.signup

internal class ErrorStringCheck(private val errorString: String?) : () -> Boolean {

    override fun invoke(): Boolean = errorString != null
}
