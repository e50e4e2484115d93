/*
 * Full-screen dialog that collects an organisation id and a partner number, filters characters as
 * they are typed, flags blank fields, and passes both values to the activity-scoped view model for
 * verification. The result comes back through partnerNumberVerified: true closes the dialog, false
 * opens an error alert and keeps the dialog open for correction, and null is ignored.
 */
package com.jaldara.emea.ui.dialogs.partnernumber

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.DialogPartnerNumberBinding
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import com.jaldara.uk.R
import o.PartnerNumberViewModel
import o.showIf
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PartnerNumberDialog : BaseDialogFragment() {

    /**
     * Taken from the host activity's store, so other screens of that activity share this instance
     * and its verification result.
     */
    protected val viewModel: PartnerNumberViewModel by activityViewModel()
    /**
     * Binds the view that already exists through requireView, so reading binding before a view
     * exists throws.
     */
    private val binding: DialogPartnerNumberBinding by viewBinding<Fragment, DialogPartnerNumberBinding> { fragment ->
        DialogPartnerNumberBinding.bind(fragment.requireView())
    }

    override val titleView: TextView? get() = null
    override val style: BaseDialogFragment.DialogStyle get() = BaseDialogFragment.DialogStyle.FULL_SCREEN
    override val layoutId: Int get() = R.layout.dialog_partner_number

    override fun baseViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keep the input fields visible above the keyboard
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Organisation id: up to three latin letters, upper-cased
        binding.organisationIdInput.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                val regex = Regex("[a-zA-Z]")
                // Each inserted chunk keeps only its letters before AllCaps and the length limit
                // run, e.g. pasting "a1b2" inserts "ab", shown as "AB".
                source.filter { regex.matches("$it") }
            },
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(3)
        )
        // Partner number: digits only
        binding.partnerNumberInput.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ -> source.filter { it.isDigit() } }
        )
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // A null text ends the click without showing any error.
        val partnerNumber = binding.partnerNumberInput.text ?: return
        val organisationId = binding.organisationIdInput.text ?: return

        // Both error flags are set before the early return, so every blank field is marked on the
        // same click and a corrected field is unmarked.
        binding.partnerNumberError.showIf { partnerNumber.isBlank() }
        binding.organisationIdError.showIf { organisationId.isBlank() }

        if (partnerNumber.isBlank() || organisationId.isBlank()) return

        // The templates turn the editable text into plain strings at the time of the click.
        viewModel.verifyPartnerNumber("$partnerNumber", "$organisationId")
    }

    override fun setupObservers() {
        super.setupObservers()
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed even
        // though the view model lives on.
        viewModel.partnerNumberVerified.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(accept: Boolean?) {
                when (accept) {
                    false -> {
                        AlertDialog.newInstance(
                            AlertDialogModel(
                                iconResId = R.drawable.ic_error,
                                titleResId = R.string.partner_number_error_title,
                                messageResId = R.string.partner_number_error_message,
                                positiveButtonResId = R.string.partner_number_error_button
                            )
                        ).show(activity?.supportFragmentManager)
                    }
                    true -> dismiss()
                    null -> Unit
                }
            }
        })
    }

    private fun setupToolbar() {
        binding.appBar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            // Uses the start-with-navigation inset for both edges, so the title lines up next to
            // the close icon.
            setContentInsetsRelative(contentInsetStartWithNavigation, contentInsetStartWithNavigation)
            setNavigationOnClickListener { dismiss() }
        }
        binding.appBar.collapsingToolbar.title = getString(R.string.partner_number_title)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    companion object {

        /**
         * Takes no arguments, because the dialog reads its state from the shared view model.
         */
        fun newInstance(): PartnerNumberDialog = PartnerNumberDialog()
    }
}
