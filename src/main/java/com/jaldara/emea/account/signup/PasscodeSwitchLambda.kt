/*
 * Reacts to a change of the passcode switch by showing an alert dialog built from passcode
 * resources in the fragment's child fragment manager. The switch state is captured when the dialog
 * is built and passed on to the negative-button handler. The positive button launches the
 * change-passcode flow, while the negative button either confirms the switch or reports a skip.
 * The public companion functions only forward to private helpers that act on the given fragment.
 */
package com.jaldara.emea.account.signup

import android.view.View
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import shared.AppResources
import shared.PasscodeFlow

class PasscodeSwitchLambda(private val fragment: SignUpFragment) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        showPasscodeDialog(checked)
    }

    fun showPasscodeDialog(checked: Boolean) {
        AlertDialog.newInstance(
            AlertDialogModel(
                AppResources.Drawables.passcodeDialogImage,
                AppResources.Strings.protectWithPasscode,
                AppResources.Strings.passcodeDialogPositiveButton,
                AppResources.Strings.passcodeDialogNegativeButton,
                AppResources.Strings.passcodeDialogNeutralButton
            )
        ).also { alertDialog ->
            alertDialog.setOnPositiveClickListener { view -> onChangePasscodeClick(fragment, view) }
            // checked is the switch value at the time the dialog was built, not when the button is
            // pressed.
            alertDialog.setOnNegativeClickListener { view -> onPasscodeSwitch(fragment, checked, view) }
            // The child fragment manager ties the dialog to this fragment's lifecycle.
            alertDialog.show(fragment.childFragmentManager)
        }
    }

    companion object {
        private fun launchPasscodeChange(fragment: SignUpFragment, view: View) {
            // If the fragment has no launcher, the safe call does nothing and the flow does not
            // start.
            fragment.passcodeLauncher?.launch(PasscodeFlow.CHANGE_PASSCODE)
        }

        private fun handlePasscodeSwitch(
            fragment: SignUpFragment,
            checked: Boolean,
            view: View
        ) {
            when {
                // Confirmation wins when the view model reports the passcode as already enabled or
                // the switch was turned on; only an unchecked switch with no enabled passcode
                // counts as a skip.
                fragment.viewModel.isPasscodeEnabled() || checked -> {
                    fragment.confirmPasscodeSwitch()
                }

                else ->
                    fragment.passcodeCallback()?.onPasscodeSkipped()
            }
        }

        fun onChangePasscodeClick(fragment: SignUpFragment, view: View) {
            launchPasscodeChange(fragment, view)
        }

        fun onPasscodeSwitch(fragment: SignUpFragment, checked: Boolean, view: View) {
            handlePasscodeSwitch(fragment, checked, view)
        }
    }
}
