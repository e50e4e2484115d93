/*
 * Runs a forgot-password screen: the email typed into epEmail is sent to ForgotPasswordViewModel
 * when the footer primary button is clicked. The view model's state changes enable that button on
 * valid input and report completion to the login state listener. Its errors set or clear the email
 * field's error text. The button is created in onViewCreated, handed to the listener as a footer,
 * and removed in onDestroyView, so it lives only as long as the view.
 */
package com.jaldara.emea.account.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.BaseViewModel
import app.PrimaryButtonView
import app.Screen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.account.BaseAccountGuestFragment
import com.jaldara.emea.databinding.FragmentForgotPasswordBinding
import common.addWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.ForgotPasswordViewModel
import shared.InputError
import shared.R
import shared.StateChange

class ForgotPasswordFragment : BaseAccountGuestFragment() {
    /**
     * Binds from requireView(), so it is usable only while the fragment's view exists.
     */
    private val binding: FragmentForgotPasswordBinding by viewBinding<Fragment, FragmentForgotPasswordBinding> { fragment ->
        FragmentForgotPasswordBinding.bind(fragment.requireView())
    }

    /**
     * Null until setupPrimaryButton runs; enabling it before then does nothing.
     */
    private var primaryButton: PrimaryButtonView? = null

    // Resolved on first access from this fragment's own view model store
    protected val viewModel: ForgotPasswordViewModel by viewModel()

    override fun getTagName(): String = getString(R.string.tag_forgot_password_fragment)

    //region Override Methods
    override val layoutId: Int = R.layout.forgot_password_fragment

    override fun baseViewModel(): BaseViewModel {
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
    override fun getContentFragment(): Screen = Screen("forgot_password")

    override fun observeLiveData() {
        super.observeLiveData()

        // Tied to viewLifecycleOwner so observation stops with the view; state changes other than
        // the two handled are ignored.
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
        addWatcher(binding.epEmail)
    }
    //endregion

    //region OnClick
    private fun onSubmitClick(view: View) {
        viewModel.submit(binding.epEmail.editText?.text.toString())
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
        // Builds a new button for each view creation; a click reads the field's current text
        // through onSubmitClick.
        primaryButton = PrimaryButtonView(requireContext()).apply {
            setPrimaryButton(R.string.view_button_hot_river_blue,
                { onSubmitClick(it) }
            )
        }
        getLoginStateListener()?.setFooter(primaryButton)
    }
    //endregion

    override fun onDestroyView() {
        // Passes the same instance given to setFooter, before super tears the view down.
        getLoginStateListener()?.removeFooter(primaryButton)
        super.onDestroyView()
    }
}
