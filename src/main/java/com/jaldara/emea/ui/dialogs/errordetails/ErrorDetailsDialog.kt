/*
 * A full-screen dialog that reads error links from its arguments, asks the view model to load
 * details for them, and renders each state the view model emits. A loading state shows the
 * progress bar. A success state hides it and appends a view built by the factory. A dismiss state,
 * or missing links, closes the dialog. Build it through newInstance so that the links argument is
 * set.
 */
package com.jaldara.emea.ui.dialogs.errordetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import com.jaldara.emea.ui.fragments.BaseFullScreenDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.DialogErrorDetailsBinding
import shared.ErrorDetailsItem
import shared.ErrorDetailsUiState
import shared.ErrorDetailsViewFactory
import shared.ErrorDetailsViewModel
import com.jaldara.uk.R
import o.hide
import o.show

class ErrorDetailsDialog: BaseFullScreenDialogFragment() {

    override val styleResId = R.style.Theme_GenericPopup

    override val layoutId: Int get() = R.layout.dialog_error_details

    private val viewModel: ErrorDetailsViewModel by viewModel()
    /**
     * Binds lazily to requireView(), so it may only be read once the view exists.
     */
    private val binding: DialogErrorDetailsBinding by viewBinding<Fragment, DialogErrorDetailsBinding> { fragment: Fragment ->
        DialogErrorDetailsBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable<StarbucksErrorLinks>("links"))?.run {
            // Observation is tied to the view lifecycle, so updates stop when the view is
            // destroyed.
            viewModel.uiState().observe(viewLifecycleOwner) { uiState -> onUiState(uiState) }
            viewModel.loadDetails(this)
        } ?: run {
            // Without a links argument there is nothing to load, so the dialog closes itself.
            dismiss()
        }
    }

    private fun onUiState(uiState: ErrorDetailsUiState) {
        when (uiState) {
            is ErrorDetailsUiState.Success -> {
                binding.progressBar.hide()
                // The container is never cleared, so every Success state adds one more view.
                addDetailsView(uiState.details())
            }
            is ErrorDetailsUiState.Dismiss -> { dismiss() }
            is ErrorDetailsUiState.Loading -> binding.progressBar.show()
            else -> {}
        }
    }

    /**
     * Only Content items produce a view; null or any other kind adds nothing.
     */
    private fun addDetailsView(data: ErrorDetailsItem?) {
        when (data) {
            is ErrorDetailsItem.Content -> {
                val view = ErrorDetailsViewFactory.createView(
                    requireContext(),
                    data
                )
                binding.detailsContainer.addView(view)
            }
            else -> {}
        }
    }


    companion object {

        fun newInstance(links: StarbucksErrorLinks) = ErrorDetailsDialog().apply {
            // The key must match the "links" key read in onViewCreated.
            arguments = bundleOf("links" to links)
        }
    }
}
