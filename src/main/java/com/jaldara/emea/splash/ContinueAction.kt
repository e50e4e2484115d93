/*
 * Adapts the continue-click callback to a Function0; invoke forwards straight to it.
 */
package com.jaldara.emea.splash

internal class ContinueAction(
    private val onContinueClicked: () -> Unit
) :
    Function0<Unit> {
    override fun invoke() {
        invokeContinue()
    }

    fun invokeContinue() {
        onContinueClicked()
    }
}
