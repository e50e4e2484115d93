/*
 * Shows a card number and PIN form, puts a submit button in the footer container, and shows the
 * view model's validation errors on the matching fields. onViewCreated adds the footer button and
 * then sets up the two input helpers. Those helpers are lateinit, so they must exist before the
 * button's click reads them. Subclasses can return a different view model from requireViewModel
 * and can turn the button on or off. The button is added when the view is created and removed in
 * onDestroyView.
 */
package com.jaldara.emea.cards.register

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.jaldara.emea.cards.AbstractCardGuestFragment
import app.PrimaryButtonView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import common.CardField
import common.CardFormEvent
import common.FragmentEditableCardBinding
import o.CardViewModel as EditableCardViewModel
import o.FieldController as CardInputHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base class for screens that take a card number and PIN.
 */
abstract class EditableCardFragment : AbstractCardGuestFragment() {

    private val binding: FragmentEditableCardBinding by viewBinding(FragmentEditableCardBinding::bind)

    protected val viewModel by viewModel<EditableCardViewModel>()

    private lateinit var primaryInputHelper: CardInputHelper

    private lateinit var secondaryInputHelper: CardInputHelper

    private var primaryButtonView: PrimaryButtonView? = null

    override val layoutId = R.layout.fragment_editable_card

    protected open fun requireViewModel() = viewModel

    override fun observeLiveData() {
        super.observeLiveData()
        // Failures reach handleError only when the host activity is a BaseActivity; otherwise the
        // safe cast drops them.
        requireViewModel().failures.observe(viewLifecycleOwner) { (activity as? BaseActivity)?.handleError(it) }
        // Observing with viewLifecycleOwner stops these observers when the view is destroyed, so
        // later events cannot touch the binding.
        requireViewModel().cardEvents.observe(viewLifecycleOwner) { event ->
            when (val result = event as CardFormEvent) {
                is CardFormEvent.FieldError -> {
                    // A FieldError names its target field: CARD_NUMBER maps to closeButton,
                    // CARD_PIN maps to cardPinInput, and any other field is ignored.
                    when (result.getField()) {
                        CardField.CARD_NUMBER -> {
                            // When the message id is null, getString is skipped and null is passed
                            // to setError.
                            binding.closeButton.setError(
                                result.getMessageId()?.let(
                                    ::getString
                                )
                            )
                        }
                        CardField.CARD_PIN -> {
                            binding.cardPinInput.setError(result.getMessageId()?.let(::getString))
                        }
                        else -> {
                        } // DO-NOTHING
                    }
                }
                is CardFormEvent.CardNumberError -> {
                    binding.closeButton.setError(result.getMessageId()?.let(::getString))
                }
                is CardFormEvent.CardPinError -> {
                    binding.cardPinInput.setError(result.getMessageId()?.let(::getString))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPrimaryButton()

        setupInputFields()
    }

    private fun setupInputFields() {
        binding.run {
            primaryInputHelper = CardInputHelper(closeButton, requireContext())
            closeButton.hint = getString(R.string.card_number_title)
            // Assigning a new array replaces any filters already on the EditText, so entry is
            // capped at 19 characters.
            closeButton.editText?.filters = arrayOf(InputFilter.LengthFilter(19))

            secondaryInputHelper = CardInputHelper(cardPinInput, requireContext())
            cardPinInput.hint =
                getString(R.string.card_pin_title)
            // Likewise, PIN entry is capped at 8 characters.
            cardPinInput.editText?.filters = arrayOf(InputFilter.LengthFilter(8))
        }
    }

    /**
     * Define primary button view and listeners
     */
    private fun setupPrimaryButton() {
        // With no context, no button is built and primaryButtonView stays null, so
        // enablePrimaryButton and disablePrimaryButton then do nothing.
        primaryButtonView = context?.let {
            PrimaryButtonView(it).apply {
                setPrimaryButton(R.string.register_card_button) { submitCard() }
            }
        }
        getFooterContainer()?.setFooter(primaryButtonView as View?)
    }

    override fun onDestroyView() {
        // Removes the same instance that setupPrimaryButton added, before the base class tears
        // down the view.
        getFooterContainer()?.removeFooter(primaryButtonView as View?)
        super.onDestroyView()
    }

    protected fun disablePrimaryButton() {
        primaryButtonView?.setPrimaryButtonEnableStatus(false)
    }

    protected fun enablePrimaryButton() {
        primaryButtonView?.setPrimaryButtonEnableStatus(true)
    }

    /*region Listeners*/

    /**
     * Clears the focused view and submits the entered card number and PIN.
     */
    private fun submitCard() {
        requireActivity().currentFocus?.clearFocus()
        // Both values are force-unwrapped and cast to String, so a null or non-String value throws
        // here instead of reaching addCard.
        requireViewModel().addCard(
            (primaryInputHelper.value()!! as String),
            (secondaryInputHelper.value()!! as String)
        )
    }

    /*endregion*/
}
