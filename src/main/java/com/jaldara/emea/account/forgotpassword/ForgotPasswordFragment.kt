package com.jaldara.emea.account.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.account.BaseAccountGuestFragment
import com.jaldara.emea.databinding.FragmentForgotPasswordBinding
import shared.AnalyticsRepository
import shared.BaseViewModel
import shared.EditTextUtils
import shared.ForgotPasswordViewModel
import shared.GuestScreenMode
import shared.InputError
import shared.PrimaryButton
import shared.R
import shared.StateChange
import shared.ViewAltBinding
import shared.componentScope
import shared.resolveViewModel
import shared.viewBinding

class ForgotPasswordFragment : BaseAccountGuestFragment() {
    /**
     * Bound to requireView, so it is only usable while the view exists.
     */
    private val binding: FragmentForgotPasswordBinding by viewBinding { fragment: Fragment ->
        FragmentForgotPasswordBinding.bind(fragment.requireView())
    }

    private var primaryButton: PrimaryButton? = null

    // Resolved on first access from this fragment's own view model store
    protected val viewModel: ForgotPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ForgotPasswordViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = componentScope(),
            parameters = null
        )
    }

    override val screenMode: GuestScreenMode = GuestScreenMode.Standard

    override val tagName: String
        get() = getString(R.string.tag_forgot_password_fragment)

    //region Override Methods
    override val layoutId: Int = R.layout.forgot_password_fragment

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
    //endregion


    //region Companion Object
    companion object {
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
    //endregion

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not again when only the view is recreated.
        AnalyticsRepository.logScreen(javaClass.simpleName)
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Observers are tied to the view lifecycle, so they are dropped in onDestroyView and added
        // again on the next view creation.
        viewModel.changes().observe(viewLifecycleOwner) { change: StateChange ->
            when (change) {
                is StateChange.SignInStateChange -> notifyListener()
                is StateChange.ValidInputChange -> enablePrimaryButton()
                else -> {
                }
            }
        }

        viewModel.errors().observe(viewLifecycleOwner) { error: InputError ->
            binding.epEmail.error = error.messageRes()?.let { getString(it) } ?: ""
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPrimaryButton()
        ViewAltBinding.addWatcher(binding.epEmail)
        binding.epEmail.editText()?.also {
            EditTextUtils.setUp(it)
        }
    }
    //endregion

    //region OnClick
    private fun onSubmitClick(view: View) {
        viewModel.submit(binding.epEmail.editText()?.text.toString())
    }
    //endregion

    //region Private methods
    private fun notifyListener() {
        getLoginStateListener()?.onForgotPasswordCompleted()
    }

    private fun enablePrimaryButton() {
        //set ContinueButton status
        primaryButton?.setPrimaryButtonEnableStatus(true)
    }

    private fun setupPrimaryButton() {
        // A new button is built on every view creation, and the old reference is dropped. Only a
        // ValidInputChange enables it, and nothing here disables it again.
        primaryButton = PrimaryButton(requireContext()).apply {
            setPrimaryButton(R.string.view_button_hot_river_blue,
                { onSubmitClick(it) }
            )
        }
        getLoginStateListener()?.setFooter(primaryButton)
    }
    //endregion

    override fun onDestroyView() {
        // Removes the footer button before the view goes away, because each view creation adds a
        // new one to the same listener.
        getLoginStateListener()?.removeFooter(primaryButton)
        super.onDestroyView()
    }
}
