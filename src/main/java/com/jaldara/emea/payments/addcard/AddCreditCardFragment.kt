/*
 * Collects card details and a billing address and saves them as a new payment method through an
 * activity-scoped view model. submit validates the card form and the address rules, then
 * addPaymentMethod asks the challenge handler for a session. The session observer registered in
 * onResume saves the payment method once a session arrives. Required actions from the view model
 * reach onRequiredAction, and the results of the challenge screen become a confirmChallenge call.
 * A non-null reset event sets RESULT_OK on the activity and dismisses the footer host.
 */
package com.jaldara.emea.payments.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.uk.R as BaseR
import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionType
import com.jaldara.emea.databinding.AddressDialogBodyBinding
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.uk.R
import com.jaldara.emea.payments.databinding.FragmentAddCreditcardBinding
import com.jaldara.emea.ui.activities.BaseActivity
import app.PrimaryButtonView as FooterButtonView
import by.kirich1409.viewbindingdelegate.viewBinding
import o.AddCardRequiredActionObserver
import o.ChallengeHandler
import o.FieldController as TextInputField
import o.FieldRegistry as FormValidator
import o.PaymentCardForm as CardForm
import o.PaymentViewModel as AddCreditCardViewModel
import o.RequiredRule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named

/**
 * Open so subclasses can replace the view model, the validity check, the submit step and the
 * success step.
 */
open class AddCreditCardFragment : AbstractPaymentMethodsGuest() {

    override val layoutId: Int = R.layout.fragment_add_creditcard
    /**
     * Scoped to the activity, so the hosting activity and any other fragment in it see the same
     * instance and the same required actions.
     */
    open val viewModel: AddCreditCardViewModel by activityViewModel()
    /**
     * A var because setUpAddressDialog replaces it each time the view is created, so rules bound
     * to an earlier view's fields are dropped.
     */
    private var formValidator = FormValidator()
    private val binding: FragmentAddCreditcardBinding by viewBinding(FragmentAddCreditcardBinding::bind)
    /**
     * Both bindings are built from this fragment's own view, so the address dialog fields must be
     * part of this fragment's layout.
     */
    private val addressDialogBinding: AddressDialogBodyBinding by viewBinding(AddressDialogBodyBinding::bind)
    private val challengeHandler: ChallengeHandler by inject()
    /**
     * Sent as the challenge URL only when the session callback reports that 3DS is enabled.
     */
    private val challengeReturnUrl: String by inject(named("challengeReturnUrl"))

    protected lateinit var addressLine1Input: TextInputField
    protected lateinit var addressLine2Input: TextInputField
    protected lateinit var cityInput: TextInputField
    /**
     * Stays null when the resources turn the postal code off, because setUpPostalCode is the only
     * writer.
     */
    protected var postalCodeInput: TextInputField? = null
        private set
    protected lateinit var cardForm: CardForm
    /**
     * Null until onViewCreated registers it. onRequiredAction casts it to the nullable-input
     * launcher type the handler takes.
     */
    private var challengeLauncher: ActivityResultLauncher<Bundle>? = null
    /**
     * Kept so onDestroyView removes exactly the footer that setUpFooter added.
     */
    private var footerView: View? = null

    val screenName: String
        get() = getString(BaseR.string.add_credit_card_screen_name)

    /**
     * Resolved from resources on each call, so it needs the fragment to be attached to a context.
     */
    override fun getTagName(): String = screenName

    companion object {
        fun newInstance(): AddCreditCardFragment {
            return AddCreditCardFragment()
        }

        /** Each required action of the add (o.AddCardRequiredActionObserver): one asking for a hosted payment goes to the host, which asks for the billing address. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRequiredAction(fragment: AddCreditCardFragment, requiredAction: RequiredActionDTO?) {
            // Because `with` runs inside the companion, the static function can reach the private
            // challengeHandler, challengeLauncher and screenName.
            with(fragment) {
                when {
                    requiredAction == null -> Unit
                    // Matched by the action string. With no footer host, the hosted-payment action
                    // is dropped.
                    requiredAction.requiredAction == RequiredActionType.HOSTED_PAYMENT.action -> footerHost()?.onRequiredAction(requiredAction)
                    // Device data goes back to the view model; a challenge result comes back through
                    // challengeLauncher (or, from the SDK, as a confirmation); no action means done.
                    else -> challengeHandler.handleRequiredAction(
                        this,
                        requiredAction,
                        DeviceDataSessionLambda(this),
                        ChallengeConfirmationLambda(this),
                        FinishLambda(this),
                        challengeLauncher as ActivityResultLauncher<Bundle?>?,
                        screenName
                    )
                }
            }
        }
    }

    /**
     * Inflated without attaching. The binding delegates later bind to this returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, before the fragment starts, as the result API requires. A result
        // without a required action is ignored. Currency comes from resources, and the auto-reload
        // amount is truncated by toInt, so 12.9 becomes 12.
        challengeLauncher = registerForActivityResult(challengeHandler.challengeContract()) { result ->
            result.requiredAction?.let { requiredAction ->
                viewModel.confirmChallenge(
                    ChallengeConfirmationDTO(
                        requiredAction.challenge,
                        getString(R.string.currencyCode),
                        requiredAction.intent,
                        null,
                        requiredAction.paymentMethodId,
                        requiredAction.amount,
                        requiredAction.autoReloadProfileVO?.amount?.toInt(),
                        requiredAction.autoReloadProfileVO?.acceptTerms
                    )
                )
            }
        }
        // A scan started from the button returns through onActivityResult, which hands the data
        // back to this form.
        cardForm = CardForm(view, requireActivity())
        binding.scanCardButton.setOnClickListener { cardForm.scanCard(this) }
        setUpFooter()
        setUpAddressDialog()
        // Observed after challengeLauncher is assigned, so any action passed on to the handler
        // finds the launcher set.
        viewModel.requiredAction().observe(viewLifecycleOwner, AddCardRequiredActionObserver(this))
    }

    /**
     * Public entry to the success step that still honours a subclass's onPaymentMethodAdded.
     */
    fun finishWithResult() = onPaymentMethodAdded()

    protected open fun onPaymentMethodAdded() {
        // Sets only the result code and attaches no data intent.
        activity?.setResult(Activity.RESULT_OK)
        footerHost()?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code and the data go on; the result code is not passed.
        cardForm.onActivityResult(requestCode, data)
    }

    override fun onDestroyView() {
        footerHost()?.removeFooter(footerView)
        super.onDestroyView()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Null errors are skipped, and errors are shown only when the activity is a BaseActivity.
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? BaseActivity)?.handleError(it) } }
        viewModel.resetEvents
            .observe(viewLifecycleOwner) {
                // Any non-null reset value counts as a successful add.
                if (it != null) {
                    onPaymentMethodAdded()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume. The payment method is built from the field values at
        // the moment the session arrives, not at submit. With enable3DS true the copy carries the
        // return URL as its challenge; with false it goes out without one.
        challengeHandler.observeSession(this, viewLifecycleOwner) { sessionDTO, enable3DS ->
            viewModel.savePaymentMethod(
                // The card's number and security code travel in the session, not in the request.
                buildPaymentMethod().copy(session = sessionDTO, accountNumber = null, cvn = null).let {
                    if (enable3DS) {
                        it.copy(challenge = ChallengeUrlDTO(challengeReturnUrl))
                    } else {
                        it
                    }
                }
            )
        }
    }

    private fun setUpFooter() {
        // With no context no footer is built, so the host receives null and no submit button
        // exists.
        val cardFormFooter = context?.let { FooterButtonView(it) }
        cardFormFooter?.setPrimaryButton(BaseR.string.add_card) {
            submit()
        }
        footerHost()?.setFooter(cardFormFooter)
        footerView = cardFormFooter
    }

    private fun setUpAddressDialog() {
        // Name, phone and email are hidden because buildPaymentMethod reads only the address
        // fields.
        addressDialogBinding.firstName.visibility = View.GONE
        addressDialogBinding.lastName.visibility = View.GONE
        addressDialogBinding.phoneNumber.visibility = View.GONE
        addressDialogBinding.email.visibility = View.GONE
        formValidator = FormValidator()
        addressLine1Input = TextInputField(addressDialogBinding.addressLine1, requireContext())
        addressLine2Input = TextInputField(addressDialogBinding.addressLine2, requireContext())
        cityInput = TextInputField(addressDialogBinding.city, requireContext())
        formValidator.addRule(
            RequiredRule(addressLine1Input),
            R.string.address_line_1_required
        )
        formValidator.addRule(
            RequiredRule(cityInput),
            R.string.city_required
        )
        setUpPostalCode()
    }

    private fun setUpPostalCode() {
        // The rule is added only alongside the visible field, so a hidden postal code never fails
        // validation.
        if (isPostalCodeEnabled()) {
            val input = TextInputField(addressDialogBinding.postalCode, requireContext())
            postalCodeInput = input
            formValidator.addRule(
                RequiredRule(input),
                R.string.postal_code_required
            )
        } else {
            addressDialogBinding.postalCode.visibility = View.GONE
        }
    }

    fun submit() {
        (activity as? BaseActivity)?.hideKeyboard()
        // An invalid form does nothing further here, which leaves the user on the form.
        if (isFormValid()) {
            addPaymentMethod()
        }
    }

    // The postal code field is shown only where the resources enable it.
    private fun isPostalCodeEnabled(): Boolean {
        // Null only when no context is attached. A value of 1 shows the field; 0 or below hides
        // it.
        val enabled = context?.resources?.getInteger(BaseR.integer.postal_code_enabled)
        return enabled != null && enabled > 0
    }

    /** The billing address rules alone. */
    protected fun isAddressValid() = formValidator.validate().isEmpty()

    // Both validations run so that every invalid field shows its error.
    protected open fun isFormValid() =
        cardForm.formFields.isEmpty() and formValidator.validate().isEmpty()

    protected open fun addPaymentMethod() {
        // Does not save directly. The save happens when the session observer from onResume
        // receives the session.
        challengeHandler.createSession(buildPaymentMethod())
    }

    /**
     * Card fields are filled onto an empty DTO first. The copy then sets the billing address, with
     * the country taken from the market resource rather than from user input.
     */
    protected fun buildPaymentMethod(): PaymentMethodDTO {
        cardForm.buildPaymentMethod(
            PaymentMethodDTO()
        ).let {
            return it.copy(
                billingAddress = AddressDTO(
                    address1 = addressDialogBinding.addressLine1.editText?.text.toString(),
                    address2 = addressDialogBinding.addressLine2.editText?.text.toString(),
                    city = addressDialogBinding.city.editText?.text.toString(),
                    postalCode = addressDialogBinding.postalCode.editText?.text.toString(),
                    country = getString(BaseR.string.market_country)
                )
            )
        }
    }
}
