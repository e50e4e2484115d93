/*
 * Shows a full-screen dialog where the user reviews personal details and submits a birthday as two
 * spinner selections. onViewCreated wires the toolbar, the spinners and the click handlers.
 * setupObservers binds the view model's LiveData to the views: stored birthday values preselect
 * the spinners and lock them once both are set, personal info fills the text fields, the status
 * toggles the link and badge, and close and error events dismiss the dialog or show a snackbar.
 * Link clicks go to the host only when it implements PersonalInfoDialogHost.
 */
package com.jaldara.emea.ui.dialogs.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.jaldara.emea.ui.fragments.BaseDialogFragment

import common.BirthdaySpinners
import o.BirthdayStateHolder
import common.DialogReducedPersonalInfoUkBinding
import common.PersonalInfo
import common.PersonalInfoDialogHost
import common.R
import o.hide
import o.show

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class PersonalInfoDialog : BaseDialogFragment(), KoinComponent {
    private val viewModel: BirthdayStateHolder by viewModel()

    override fun baseViewModel(): BaseViewModel = viewModel

    /**
     * Stays null when onViewCreated finds no context; submitBirthday then sends zeros.
     */
    private var birthdaySpinners: BirthdaySpinners? = null

    private val binding by viewBinding<Fragment, DialogReducedPersonalInfoUkBinding> {
        DialogReducedPersonalInfoUkBinding.bind(it.requireView())
    }

    override val style: BaseDialogFragment.DialogStyle = BaseDialogFragment.DialogStyle.FULL_SCREEN

    override val layoutId: Int = R.layout.dialog_reduced_personal_info_uk
    override val titleView: TextView? = null

    override fun setupObservers() {
        super.setupObservers()
        // Stored values are 1-based and spinner positions 0-based, so a value of 3 selects
        // position 2, and a value of 0 gives -1.
        viewModel.birthday().observe(viewLifecycleOwner, Observer { birthday ->
            birthday?.let {
                binding.type1.setSelectedItemPosition(birthday.firstValue() - 1)
                binding.type2.setSelectedItemPosition(birthday.secondValue() - 1)
                // Locking and hiding submit happen only when both values are positive. Nothing
                // here unlocks them or shows submit again.
                if (birthday.secondValue() > 0 && birthday.firstValue() > 0) {
                    binding.type1.setLocked(true)
                    binding.type2.setLocked(true)
                    binding.submit.hide()
                }
            }
        })

        viewModel.personalInfo().observe(viewLifecycleOwner, Observer { personal ->
            personal?.let {
                // Safe calls skip any field whose EditText is absent.
                binding.state.getEditText()?.setText(personal.state())
                binding.name.getEditText()?.setText(personal.name())
                binding.email.getEditText()?.setText(personal.email())
            }
        })

        viewModel.closeEvent().observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        // Only a true value shows the snackbar; false is ignored.
        viewModel.errorEvent().observe(viewLifecycleOwner, Observer {
            if (it) {
                Snackbar.make(binding.root, getString(R.string.personal_info_error), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.birthdayStatus().observe(viewLifecycleOwner, Observer {
            when (it) {
                PersonalInfo.Status.SET -> {
                    binding.notSetLink.hide()
                    binding.notSetMessage.hide()
                    binding.setBadge.show()
                    // This replaces the footer listener set in onViewCreated with one that does
                    // the same forwarding.
                    binding.footer.setOnClickListener {
                        val parent = host
                        if (parent is PersonalInfoDialogHost) {
                            parent.onLinkClicked()
                        }
                    }
                }
                PersonalInfo.Status.NOT_SET -> {
                    binding.notSetLink.show()
                    binding.notSetMessage.show()
                    binding.setBadge.hide()
                }
                // A missing status hides the same views as DISABLED
                PersonalInfo.Status.DISABLED, null -> {
                    binding.notSetLink.hide()
                    binding.notSetMessage.hide()
                    binding.setBadge.hide()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The soft input mode is set only if a dialog window already exists; adjust-resize shrinks
        // the window for the keyboard. Both branches return the same super view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) ?: return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submit.setOnClickListener {
            submitBirthday()
        }
        setupToolbar()

        context?.let {
            // Initialize the birthday spinners
            birthdaySpinners = BirthdaySpinners(
                it,
                binding.type2,
                binding.type1
            )
        }
        // Only state and name are disabled; email stays editable.
        binding.state.setEnabled(false)
        binding.name.setEnabled(false)
        binding.notSetLink.setOnClickListener {
            val parent = host
            if (parent is PersonalInfoDialogHost) {
                parent.onLinkClicked()
            }
        }
        binding.footer.setOnClickListener {
            val parent = host
            if (parent is PersonalInfoDialogHost) {
                parent.onLinkClicked()
            }
        }
    }

    // region internal
    private fun submitBirthday() {
        // A missing spinner helper sends 0 for both day and month.
        viewModel.saveBirthday(
            birthdaySpinners?.daySelection() ?: 0,
            birthdaySpinners?.monthSelection() ?: 0
        )
    }

    private fun setupToolbar() {
        binding.toolbarHolder.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            // Setting both relative insets to the start-with-navigation inset keeps the title
            // spaced evenly beside the close icon.
            setContentInsetsRelative(
                contentInsetStartWithNavigation,
                contentInsetStartWithNavigation
            )
            setNavigationOnClickListener {
                dismiss()
            }
        }
        binding.toolbarHolder.title.setTitle(getString(R.string.personal_info_title))
        binding.toolbarHolder.toolbar.setNavigationIcon(R.drawable.ic_close)
    }
    // endregion internal

    // region companion
    companion object {
        /**
         * Takes no arguments; the dialog gets all its data from the view model.
         */
        fun newInstance(): PersonalInfoDialog = PersonalInfoDialog()
    }
    // endregion companion
}
