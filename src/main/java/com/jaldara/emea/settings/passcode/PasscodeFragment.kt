package com.jaldara.emea.settings.passcode

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.FragmentPasscodeBinding
import com.jaldara.emea.domain.models.passcode.PasscodeAction
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import o.PasscodeFragmentActionClickListener
import o.PasscodeFragmentClickListener
import o.PasscodeFragmentRunnable
import o.PasscodeLegacyStore
import o.PasscodeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Enter a passcode as [passcodeMode] asks: unlock the app with it, choose a new one (entered twice)
 * or confirm the current one to remove it. Wrong entries count down to the locked state.
 */
open class PasscodeFragment : BasePasscodeFragment() {

    protected val viewModel: PasscodeViewModel by viewModel()

    val binding by viewBinding(FragmentPasscodeBinding::bind)

    override val layoutId: Int = R.layout.fragment_passcode

    override fun provideViewModel() = viewModel

    // While a new passcode is chosen: false for the first entry, true for the repeat.
    private var confirming = false

    fun passcodeMode(): PasscodeAction = requireArguments().getSerializable(ARG_MODE) as PasscodeAction

    fun passcodeStore(): PasscodeLegacyStore? = fragmentHost

    private fun choosesNewPasscode() = when (passcodeMode()) {
        PasscodeAction.CHANGE_PASSCODE, PasscodeAction.ENABLE_PASSCODE, PasscodeAction.CONFIRM_PASSCODE_CHANGE -> true
        else -> false
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // A right passcode (unlock) or a new one stored (change) ends the screen.
        viewModel.resetEvent().observe(viewLifecycleOwner) { passcodeStore()?.onBiometricSuccess() }
        viewModel.observeLockedState().observe(viewLifecycleOwner) { locked -> if (locked == true) showLocked() }
        // A forgotten passcode: once signed out, the screen closes and the host opens the welcome screen.
        viewModel.logoutCompleted.observe(viewLifecycleOwner) {
            passcodeStore()?.clearPasscode()
            (activity as? BaseActivity)?.onLoggedOut()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(if (choosesNewPasscode()) R.string.passcode_title_new else R.string.passcode_title_enter)
        binding.submit.setOnClickListener(PasscodeFragmentClickListener(this))
        binding.clear.setOnClickListener(PasscodeFragmentActionClickListener(this))
        // Only a passcode that is already set can be forgotten.
        binding.clear.visibility = if (choosesNewPasscode()) View.GONE else View.VISIBLE
    }

    private fun submit() {
        val entered = binding.input.text.toString()
        binding.input.text.clear()
        if (entered.isEmpty()) return
        when {
            choosesNewPasscode() && !confirming -> {
                viewModel.updatePasscode(entered)
                confirming = true
                binding.title.setText(R.string.passcode_title_confirm)
                binding.message.visibility = View.GONE
            }
            choosesNewPasscode() -> if (!viewModel.submit(entered)) {
                // The repeat differs: start again from the first entry.
                viewModel.updatePasscode(null)
                confirming = false
                binding.title.setText(R.string.passcode_title_new)
                showMessage(getString(R.string.passcode_mismatch))
            }
            passcodeMode() == PasscodeAction.REMOVE_PASSCODE -> if (viewModel.checkPasscode(entered)) {
                passcodeStore()?.clearPasscode()
            } else {
                attemptFailed()
            }
            else -> if (!viewModel.attemptUnlock(entered)) attemptFailed()
        }
    }

    // The count is lowered in the background; it is read once that has run.
    private fun attemptFailed() {
        binding.message.postDelayed(PasscodeFragmentRunnable(this), ATTEMPT_DELAY_MS)
    }

    private fun showAttemptsLeft() {
        if (!isAdded || view == null || !binding.submit.isEnabled) return
        showMessage(getString(R.string.passcode_wrong, viewModel.currentCount()))
    }

    private fun showLocked() {
        showMessage(getString(R.string.passcode_locked))
        binding.input.isEnabled = false
        binding.submit.isEnabled = false
    }

    private fun showMessage(text: String) {
        binding.message.text = text
        binding.message.visibility = View.VISIBLE
    }

    // A forgotten passcode is removed and the user signs in again.
    private fun forgetPasscode() {
        viewModel.resetPasscode()
        viewModel.logout(true)
    }

    companion object {
        private const val ARG_MODE = "passcode_mode"
        private const val ATTEMPT_DELAY_MS = 300L

        @JvmStatic
        fun newInstance(mode: PasscodeAction, fragment: PasscodeFragment = PasscodeFragment()) = fragment.apply {
            arguments = Bundle().apply { putSerializable(ARG_MODE, mode) }
        }

        @JvmStatic
        fun onSubmitClick(fragment: PasscodeFragment, view: View) = fragment.submit()

        @JvmStatic
        fun onClearClick(fragment: PasscodeFragment, view: View) = fragment.forgetPasscode()

        @JvmStatic
        fun showRemainingAttempts(fragment: PasscodeFragment) = fragment.showAttemptsLeft()
    }
}
