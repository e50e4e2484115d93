/*
 * Sign-in screen: the footer's primary button sends the typed email and password to the view
 * model, and the view model's live data drives the rest. Loading state turns the button on and
 * off, login errors go to the input fields, and a dialog event offers passcode setup. Every way
 * out of the passcode path (activity result, negative button or dismiss) ends in either a setup
 * prompt or a reset of the fields. The result launcher is registered in onCreate, and the footer
 * view is attached in onViewCreated and detached in onDestroyView.
 */
package com.jaldara.emea.account.signin

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.account.BaseAccountGuestFragment
import app.BaseViewModel
import app.PrimaryButtonView as FooterButtonView
import app.Screen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.FragmentLoginBinding
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import common.CredentialField
import common.LoginError
import common.PasscodeSettings
import common.R
import common.SetupPrompt
import common.SetupPromptImpl
import common.SvcEvent
import common.addWatcher
import o.NavigationContracts
import o.PasscodeLaunchArgs as PasscodeAction
import o.SignInViewModel as LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.AppFeature as FeatureFlag

class LoginFragment : BaseAccountGuestFragment() {

    override fun getContentFragment(): Screen = Screen("login")

    override val layoutId: Int = R.layout.fragment_login

    override fun getTagName(): String = getString(R.string.login_title)

    private val setupPrompt: SetupPrompt = SetupPromptImpl()

    override fun baseViewModel(): BaseViewModel = viewModel

    val binding: FragmentLoginBinding by viewBinding { fragment: LoginFragment ->
        FragmentLoginBinding.bind(fragment.requireView())
    }

    /**
     * Created lazily once per fragment instance, so the same view is attached again each time the
     * fragment's view is recreated.
     */
    private val footerView: FooterButtonView by lazy {
        FooterButtonView(requireContext())
    }

    // Resolved from the fragment's own view model store and component scope
    protected val viewModel: LoginViewModel by viewModel()
    private val passcodeSettings: PasscodeSettings by inject()

    /**
     * Stays null until onCreate registers it.
     */
    private var passcodeLauncher: ActivityResultLauncher<PasscodeAction>? = null

    override fun observeLiveData() {
        super.observeLiveData()
        // Only ShowDialog events are acted on; any other event is ignored.
        viewModel.svcEvents().observe(viewLifecycleOwner) { event ->
            if (event is SvcEvent.ShowDialog) {
                showPasscodeDialog(event.hasSvc())
            }
        }
        // The button is disabled while loading, so a second sign-in cannot be submitted until the
        // state reports not loading.
        viewModel.loadingState().observeEvent(viewLifecycleOwner) { state ->
            if (state.isLoading()) {
                disableButton()
            } else {
                enableButton()
            }
        }
        // General errors always appear on the email field. Field errors go to the matching input,
        // and any other field is ignored. A missing message resource shows an empty string.
        viewModel.loginErrors().observe(viewLifecycleOwner) { error ->
            when (error) {
                is LoginError.General -> binding.emailInput.setError(error.messageRes()?.let { getString(it) } ?: "")
                is LoginError.Field -> {
                    val message = error.messageRes()?.let { getString(it) }
                    when (error.field()) {
                        CredentialField.EMAIL -> binding.emailInput.setError(message ?: "")
                        CredentialField.PASSWORD -> binding.passwordInput.setError(message ?: "")
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment reaches STARTED, as the result API requires. Until then
        // launchPasscodeSetup does nothing because the launcher is null.
        passcodeLauncher = registerForActivityResult(
            NavigationContracts.toContractFactory()
        ) { wasCodeSet ->
            handleResult(wasCodeSet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        footerView.setPrimaryButton(R.string.login_button) {
            onSubmit()
        }
        // If no footer host is present, the screen has no submit button.
        footerHost()?.setFooter(footerView)

        binding.run {
            secondaryButton.setOnClickListener {
                onSecondaryClick()
            }
            addWatcher(emailInput)
            addWatcher(passwordInput)
        }
    }

    override fun onDestroyView() {
        // The same lazy footer instance is detached here, so it can be attached again when the
        // view is recreated.
        footerHost()?.removeFooter(footerView)
        super.onDestroyView()
    }

    /**
     * Any one true condition shows the prompt. For example, wasCodeSet false, passcode disabled
     * and the SVCSupport flag off clears the fields; flipping only the flag to on shows the prompt
     * instead.
     */
    internal fun handleResult(wasCodeSet: Boolean) {
        viewModel.checkFeature(FeatureFlag.SVCSupport) { svcSupportEnabled ->
            if (wasCodeSet || passcodeSettings.isPasscodeEnabled() || svcSupportEnabled) {
                showSetupPrompt()
            } else {
                resetFieldsOnUiThread()
            }
        }
    }

    private fun launchPasscodeSetup(view: View) {
        passcodeLauncher?.launch(PasscodeAction.CHANGE_PASSCODE)
    }

    private fun showSetupPrompt() {
        // When the fragment has no context, neither the prompt nor the field reset happens.
        context?.let {
            // Confirming first notifies the view model; both confirming and cancelling then clear
            // the fields.
            setupPrompt.show(it, childFragmentManager, {
                viewModel.onPromptConfirmed()
                resetFieldsOnUiThread()
            }, {
                resetFieldsOnUiThread()
            })
        }
    }

    private fun resetFieldsOnUiThread() {
        // The reset is posted through runOnUiThread, so it reaches the views on the main thread
        // whichever thread calls this. It is skipped when no activity is attached.
        activity?.runOnUiThread {
            resetFields()
        }
    }

    /**
     * The positive button starts the passcode change flow, whose result comes back through
     * handleResult. Negative and dismiss make the same choice: show the prompt if a passcode is
     * enabled or hasSvc is true, otherwise clear the fields.
     */
    private fun showPasscodeDialog(hasSvc: Boolean) {
        AlertDialog.newInstance(
            AlertDialogModel(
                iconResId = R.drawable.ic_dialog,
                titleResId = R.string.login_dialog_title,
                messageResId = R.string.login_dialog_message,
                positiveButtonResId = R.string.login_dialog_positive,
                negativeButtonResId = R.string.login_dialog_negative
            )
        ).run {
            setPositiveClickListener { launchPasscodeSetup(it) }
            setNegativeClickListener {
                if (passcodeSettings.isPasscodeEnabled()) {
                    showSetupPrompt()
                } else if (hasSvc) {
                    showSetupPrompt()
                } else {
                    resetFieldsOnUiThread()
                }
            }
            setDismissAction {
                if (passcodeSettings.isPasscodeEnabled()) {
                    showSetupPrompt()
                } else if (hasSvc) {
                    showSetupPrompt()
                } else {
                    resetFieldsOnUiThread()
                }
            }
            show(this@LoginFragment.childFragmentManager)
        }
    }

    private fun onSecondaryClick() {
        footerHost()?.onSecondaryAction()
    }

    private fun onSubmit() {
        // Focus is cleared before the field text is read.
        requireActivity().currentFocus?.clearFocus()
        viewModel.signIn(
            binding.emailInput.editText?.text.toString(),
            binding.passwordInput.editText?.text.toString()
        )
    }

    /**
     * Both fields are emptied. The email field loses any transformation, and the password field is
     * masked again. The footer host is then told that the fields were cleared.
     */
    private fun resetFields() {
        binding.run {
            emailInput.editText?.run {
                text?.clear()
                transformationMethod = null
            }
            passwordInput.editText?.run {
                text?.clear()
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        Runtime.getRuntime().gc()

        footerHost()?.onFieldsCleared()
    }

    private fun enableButton() = footerView.getPrimaryButton().setEnabled(true)

    private fun disableButton() = footerView.getPrimaryButton().setEnabled(false)

    companion object {
        // Takes no arguments, so the fragment carries no bundle state.
        fun newInstance(): LoginFragment = LoginFragment()

        /** For the click listener classes (app.SubmitClickListener, internal.LoginClickListener). */
        @JvmStatic
        fun onSubmitClick(fragment: LoginFragment, view: View) = fragment.onSubmit()

        // A static entry point that lets outside callers re-enable the submit button without
        // reaching the private method.
        @JvmStatic
        fun enableSubmit(fragment: LoginFragment) = fragment.enableButton()
    }
}
