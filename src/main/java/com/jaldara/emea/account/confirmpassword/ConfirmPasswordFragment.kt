/*
 * Lets the user confirm their password, then closes the host activity with RESULT_OK once the view
 * model reports success. A footer button built in setupFooter reads the password field and passes
 * the text to the view model's confirmPassword. Two observers update the screen: confirmState
 * shows an error on the field or finishes, and passwordValidation sets or clears the field's error
 * message. The footer is attached when the view is created and removed when the view is destroyed,
 * using the view kept in rootView.
 */
package com.jaldara.emea.account.confirmpassword

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.jaldara.emea.account.BaseAccountGuestFragment
import com.jaldara.emea.databinding.DialogConfirmPasswordBinding
import app.BaseViewModel
import app.PrimaryButtonView
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ConfirmPasswordState
import common.ConfirmPasswordViewModel
import common.R
import common.addWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

internal open class ConfirmPasswordFragment : BaseAccountGuestFragment() {

    override fun baseViewModel(): BaseViewModel = mViewModel

    override val layoutId: Int
        get() = R.layout.dialog_confirm_password

    override fun getTagName(): String = getString(R.string.confirm_password_title)

    val binding: DialogConfirmPasswordBinding by viewBinding<ConfirmPasswordFragment, DialogConfirmPasswordBinding> { fragment ->
        DialogConfirmPasswordBinding.bind(fragment.requireView())
    }

    /**
     * Protected and open, so a subclass can supply its own view model, which baseViewModel then
     * returns.
     */
    protected open val mViewModel: ConfirmPasswordViewModel by viewModel()

    /**
     * Keeps the footer added in setupFooter so onDestroyView can remove that same view; it stays
     * null until setupFooter runs.
     */
    private var rootView: View? = null

    /**
     * Sets the result on the host activity before finishing it, so the caller receives resultCode.
     */
    protected fun setResultAndFinish(resultCode: Int) {
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.confirmState().observe(viewLifecycleOwner) {
            when (it) {
                ConfirmPasswordState.Error -> {
                    showPasswordError()
                }
                ConfirmPasswordState.Success -> {
                    finishWithSuccess()
                }
            }
        }

        mViewModel.passwordValidation().observe(viewLifecycleOwner) {
            // A null messageRes clears the error, so valid input also removes a message set
            // earlier by showPasswordError.
            binding.passwordLayout.error = it.messageRes()?.let { res -> getString(res) }
        }
    }

    private fun showPasswordError() {
        binding.passwordLayout.error = getString(R.string.confirm_password_error)
    }

    private fun finishWithSuccess() {
        setResultAndFinish(Activity.RESULT_OK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val passwordInput = binding.passwordLayout
        addWatcher(passwordInput)
        setupFooter()
        binding.actionButton.setOnClickListener {
            footerHost()?.onActionClicked()
        }
    }

    // The footer's primary button submits the entered password
    private fun setupFooter() {
        val footer = PrimaryButtonView(requireContext()).apply {
            setPrimaryButton(R.string.confirm_password_button) {
                // If there is no edit text or no text, an empty string is sent to confirmPassword.
                mViewModel.confirmPassword(this@ConfirmPasswordFragment.binding.passwordLayout.editText?.text?.toString().orEmpty())
            }
        }
        footerHost()?.setFooter(footer)
        rootView = footer
    }

    override fun onDestroyView() {
        // rootView is null here if setupFooter never ran.
        footerHost()?.removeFooter(rootView)
        super.onDestroyView()
    }
}
