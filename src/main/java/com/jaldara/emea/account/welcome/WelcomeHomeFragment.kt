/*
 * Runs the welcome home screen. The login and sign-up buttons open the account screen through a
 * result launcher, and the three item cards only log an analytics click. When the account screen
 * returns, the view model's onAuthResult runs, and observeLiveData reacts to the view model's
 * state. A signed-in or signed-up state replaces the whole task with OnboardingActivity, Ready
 * hands the context to an injected launch function, and Idle does nothing.
 */
package com.jaldara.emea.account.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.R
import com.jaldara.emea.account.onboarding.OnboardingActivity
import com.jaldara.emea.databinding.FragmentWelcomeHomepageBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import analytics.AnalyticsEvent
import analytics.AnalyticsParams
import app.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import common.AccountScreen
import o.DebouncedClickListener
import o.NavigationContracts
import common.WelcomeExitHandler
import common.WelcomeHomeViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class WelcomeHomeFragment : BaseFragment() {

    /**
     * The same instance is given to BaseFragment through baseViewModel and is used by the
     * companion's handleAuthState.
     */
    protected val viewModel: WelcomeHomeViewModel by viewModel()

    /**
     * Koin supplies this under the FUNC_LAUNCH_MAIN_ACTIVITY qualifier, and only showOnboarding
     * calls it, for the Ready state.
     */
    private val onboardingStarter: (Context) -> Unit by inject(named("FUNC_LAUNCH_MAIN_ACTIVITY"))

    /**
     * Stays null until onViewCreated registers it, and until then launchLogin and launchSignUp do
     * nothing.
     */
    private var launcher: ActivityResultLauncher<AccountScreen>? = null

    /**
     * Binds through requireView(), so it may only be read while the fragment's view exists, as the
     * click lambdas below do.
     */
    private val binding by viewBinding<WelcomeHomeFragment, FragmentWelcomeHomepageBinding> { FragmentWelcomeHomepageBinding.bind(it.requireView()) }

    override val layoutId: Int = R.layout.fragment_welcome_homepage

    override fun baseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback ignores the returned value, so every return from the account screen calls
        // onAuthResult, whatever it carries.
        launcher = registerForActivityResult(NavigationContracts.getAccountContract()) {
            viewModel.onAuthResult()
        }
        DebouncedClickListener.bindBlock(binding.primaryButton) {
            // The label is read at click time, so the logged text is whatever the button shows
            // then.
            viewModel.logAnalyticsEvent(AnalyticsEvent.WelcomeHome.LoginClick(AnalyticsParams.Click.Button(buttonText = binding.primaryButton.text.toString())))
            launchLogin()
        }
        DebouncedClickListener.bindBlock(binding.secondaryButton) {
            viewModel.logAnalyticsEvent(AnalyticsEvent.WelcomeHome.SignUpClick(AnalyticsParams.Click.Button(buttonText = binding.secondaryButton.text.toString())))
            launchSignUp()
        }
        // The three cards each log a click under a fixed label and start no navigation.
        DebouncedClickListener.bindBlock(binding.freeItemCard) {
            viewModel.logAnalyticsEvent(AnalyticsEvent.WelcomeHome.ItemClick(AnalyticsParams.Click.Button(buttonText = "welcomeHomeItemFree")))
        }

        DebouncedClickListener.bindBlock(binding.orderItemCard) {
            viewModel.logAnalyticsEvent(AnalyticsEvent.WelcomeHome.ItemClick(AnalyticsParams.Click.Button(buttonText = "welcomeHomeItemOrder")))
        }

        DebouncedClickListener.bindBlock(binding.redeemItemCard) {
            viewModel.logAnalyticsEvent(AnalyticsEvent.WelcomeHome.ItemClick(AnalyticsParams.Click.Button(buttonText = "welcomeHomeItemRedeem")))
        }

        DebouncedClickListener.bindBlock(binding.closeImage) {
            // Koin looks up the exit handler on each click instead of the fragment holding it in a
            // field.
            get<WelcomeExitHandler>().exit(requireActivity())
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WelcomeHomeViewModel.AuthState.SignedIn -> {
                    // NEW_TASK with CLEAR_TASK clears the current task first, so Back cannot
                    // return to this screen.
                    startOnboardingActivity()
                }
                is WelcomeHomeViewModel.AuthState.SignedUp -> {
                    // SignedUp starts the same OnboardingActivity as SignedIn.
                    onSignedUp()
                }
                is WelcomeHomeViewModel.AuthState.Ready -> {
                    showOnboarding()
                }

                is WelcomeHomeViewModel.AuthState.Idle -> Unit
            }
        }
    }

    private fun onSignedUp() {
        context?.let { it.startActivity(Intent(it, OnboardingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
    }

    private fun startOnboardingActivity() {
        context?.let { it.startActivity(Intent(it, OnboardingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
    }

    private fun showOnboarding() {
        // Skipped when the fragment has no context, so a Ready state that arrives after detaching
        // launches nothing.
        context?.let { onboardingStarter.invoke(it) }
    }

    private fun launchLogin() {
        launcher?.launch(AccountScreen.LOGIN)
    }

    private fun launchSignUp() {
        launcher?.launch(AccountScreen.SIGN_UP)
    }

    /**
     * handleAuthState forwards to onAuthResult without reading result, the same as the launcher
     * callback.
     */
    companion object {
        /** For app.AuthResultCallback: the account screen's result, as the launcher's lambda takes it. */
        @JvmStatic
        fun handleAuthState(fragment: WelcomeHomeFragment, result: Boolean?) = fragment.viewModel.onAuthResult()

        fun newInstance() = WelcomeHomeFragment()
    }
}
