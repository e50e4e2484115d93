/*
 * Shows the confirmation screen after a password reset and puts one primary button into the
 * account manager's footer. Pressing the button pops this fragment, then either finishes the
 * activity or clears the account manager, depending on the screen passed to newInstance. The
 * footer is removed again when the view is destroyed.
 */
package com.jaldara.emea.account.forgotpassword.success

import android.os.Bundle
import android.view.View
import app.BaseViewModel
import app.PrimaryButtonView as FooterButtonView
import app.Screen
import com.jaldara.emea.account.BaseAccountGuestFragment
import common.AccountScreen
import common.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.ForgotPasswordSuccessViewModel
import shared.R

class ForgotPasswordSuccessFragment : BaseAccountGuestFragment() {

    /**
     * Kept in the fragment arguments so it survives recreation. Reading it before newInstance set
     * it throws, because requireArguments fails without a bundle and a missing key casts null to a
     * non-null type.
     */
    private var screen: AccountScreen
        get() = requireArguments().getSerializable(KEY_SCREEN) as AccountScreen
        set(value) {
            // Reuses any existing bundle so other argument keys are kept.
            arguments = (arguments ?: Bundle()).apply { putSerializable(KEY_SCREEN, value) }
        }

    override fun getContentFragment(): Screen = Screen("forgot_password_success")

    private val viewModel: ForgotPasswordSuccessViewModel by viewModel()

    override fun baseViewModel(): BaseViewModel = viewModel

    override val layoutId: Int = R.layout.fragment_forgot_password_success

    override fun getTagName(): String = getString(R.string.forgot_password_success_title)

    override fun getBackAction(): NavigationAction = NavigationAction.NONE

    private var footerView: View? = null

    // Coming from the confirm-password screen closes the activity; otherwise the account manager takes over.
    private fun clearBackStack() {
        parentFragmentManager.popBackStack()
        if (screen == AccountScreen.CONFIRM_PASSWORD) {
            requireActivity().finish()
            return
        }

        requireAccountManager()?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        footerView = FooterButtonView(context).apply {
            setPrimaryButton(R.string.forgot_password_success_button) {
                clearBackStack()
            }
            // Without an account manager, the button is still built but never shown.
            requireAccountManager()?.setFooter(this)
        }
    }

    override fun onDestroyView() {
        // Passes the same view that onViewCreated stored, so the footer added there is the one
        // taken off.
        requireAccountManager()?.removeFooter(footerView)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SCREEN = "key_screen"

        fun newInstance(screen: AccountScreen) = ForgotPasswordSuccessFragment().apply {
            this.screen = screen
        }
    }

}
