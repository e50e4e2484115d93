package com.jaldara.emea.account.forgotpassword.success

import android.os.Bundle
import android.view.View
import com.jaldara.emea.account.BaseAccountGuestFragment
import kotlin.LazyThreadSafetyMode
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.`CrashlyticsReport$Session$Event$Device$Builder`
import shared.AccountScreen
import shared.ArgumentDelegate
import shared.BackAction
import shared.ContentConfig
import shared.FooterButtonView
import shared.ForgotPasswordSuccessViewModel
import shared.R

class ForgotPasswordSuccessFragment : BaseAccountGuestFragment() {

    /**
     * Read in clearBackStack, so it must be set before the button is tapped; newInstance is the
     * only place shown that sets it.
     */
    private var screen: AccountScreen by ArgumentDelegate<AccountScreen>()

    override val contentFragment: ContentConfig = ContentConfig.Default

    // Resolved lazily against this fragment's view model store and default creation extras.
    override val viewModel: ForgotPasswordSuccessViewModel by lazy(LazyThreadSafetyMode.NONE) {
        `CrashlyticsReport$Session$Event$Device$Builder`.IPackageStatsObserver(
            ForgotPasswordSuccessViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(this),
            null
        )
    }

    override val layoutId: Int = R.layout.fragment_forgot_password_success

    override val tagName: String
        get() = getString(R.string.forgot_password_success_title)

    override val backAction: BackAction
        get() = BackAction.NONE

    private var footerView: View? = null

    // Coming from the confirm-password screen closes the activity; otherwise the account manager takes over.
    private fun clearBackStack() {
        parentFragmentManager.MediaMetadataCompat()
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
            // The footer lives in the account manager, not this layout; if there is no manager, no
            // button is shown.
            requireAccountManager()?.setFooter(this)
        }
    }

    override fun onDestroyView() {
        // Removed here because the footer outlives this view; its click handler still refers to
        // this fragment.
        requireAccountManager()?.removeFooter(footerView)
        super.onDestroyView()
    }

    companion object {

        fun newInstance(screen: AccountScreen) = ForgotPasswordSuccessFragment().apply {
            this.screen = screen
        }
    }

}
