package com.jaldara.emea.payments.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.R as BaseR
import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.databinding.AddressDialogBodyBinding
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.emea.payments.R
import com.jaldara.emea.payments.databinding.FragmentAddCreditcardBinding
import com.jaldara.emea.ui.activities.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import shared.ActivityHelper
import shared.AddCreditCardViewModel
import shared.BasePaymentViewModel
import shared.CardForm
import shared.ChallengeHandler
import shared.CountryProvider
import shared.EditTextSetup
import shared.FooterButtonView
import shared.FormValidator
import shared.Qualifiers
import shared.RequiredRule
import shared.SafeClick
import shared.ScreenConfig
import shared.ScreenTracker
import shared.TextInputField
import shared.ViewBindings
import shared.ViewVisibility

open class AddCreditCardFragment : AbstractPaymentMethodsGuest() {

    override val screenConfig: ScreenConfig = ScreenConfig.Default
    override val layoutId: Int = R.layout.fragment_add_creditcard
    protected open val viewModel: AddCreditCardViewModel by activityViewModel()
    private var formValidator = FormValidator()
    private val binding: FragmentAddCreditcardBinding by ViewBindings.fragmentViewBinding(
        this, FragmentAddCreditcardBinding::bind
    )
    private val addressDialogBinding: AddressDialogBodyBinding by ViewBindings.fragmentViewBinding(
        this, AddressDialogBodyBinding::bind
    )
    private val challengeHandler: ChallengeHandler by inject()
    private val challengeReturnUrl: String by inject(Qualifiers.challengeReturnUrl())
    private val countryProvider: CountryProvider by inject()

    /**
     * These lateinit fields are assigned in setUpAddressDialog() during onViewCreated(). Reading
     * them before that throws.
     */
    protected lateinit var addressLine1Input: TextInputField
    protected lateinit var addressLine2Input: TextInputField
    protected lateinit var cityInput: TextInputField
    /**
     * Stays null when postal codes are disabled, because setUpPostalCode() never assigns it.
     */
    protected var postalCodeInput: TextInputField? = null
        private set
    protected lateinit var cardForm: CardForm
    private var challengeLauncher: ActivityResultLauncher<Bundle>? = null
    private var footerView: View? = null

    override val screenName: String
        get() = getString(BaseR.string.add_credit_card_screen_name)

    override fun paymentViewModel(): BasePaymentViewModel = viewModel

    companion object {
        fun newInstance(): AddCreditCardFragment {
            return AddCreditCardFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.trackScreen(this::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on every view creation, so the launcher always belongs to the current view. A
        // result without a required action is ignored, and nothing is confirmed.
        challengeLauncher = registerForActivityResult(challengeHandler.challengeContract()) { result ->
            result.requiredAction?.let { requiredAction ->
                viewModel.confirmChallenge(
                    ChallengeConfirmationDTO(
                        requiredAction.challengeDetails,
                        getString(R.string.challenge_confirmation_source),
                        requiredAction.session,
                        null,
                        requiredAction.reference,
                        requiredAction.amount,
                        requiredAction.autoReloadProfile?.amount?.toInt(),
                        requiredAction.autoReloadProfile?.enabled
                    )
                )
            }
        }
        // Created here because submit(), scanCard and onActivityResult() all use cardForm. Calling
        // any of them before the view exists would throw.
        cardForm = CardForm(view, requireActivity())
        SafeClick.setOnSafeClickListener(binding.scanCardButton) { cardForm.scanCard(this) }
        setUpFooter()
        setUpAddressDialog()
        binding.cardNumber.editText?.let { EditTextSetup.configure(it) }
        binding.cardHolder.editText?.let { EditTextSetup.configure(it) }
        binding.expiryDate.editText?.let { EditTextSetup.configure(it) }
        binding.securityCode.editText?.let { EditTextSetup.configure(it) }
        viewModel.requiredAction().observeEvents(viewLifecycleOwner) { requiredAction ->
            if (requiredAction != null) {
                // The challenge result comes back through challengeLauncher. The other callbacks
                // passed here do nothing.
                challengeHandler.handleRequiredAction(
                    this,
                    requiredAction,
                    { _, _ -> },
                    { },
                    { },
                    challengeLauncher,
                    screenName
                )
            }
        }
    }

    protected open fun onPaymentMethodAdded() {
        // The result is set before the host is dismissed, so the caller receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        footerHost()?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.prepareWindow(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode and data are passed on; resultCode is not used here.
        cardForm.onActivityResult(requestCode, data)
    }

    override fun onDestroyView() {
        // The footer is removed before super.onDestroyView(), while footerHost() can still be
        // reached.
        footerHost()?.removeFooter(footerView)
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.paymentMethodAdded()
            .observeEvents(viewLifecycleOwner) {
                // Only a non-null event counts as a successful add.
                if (it != null) {
                    onPaymentMethodAdded()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The payment method is rebuilt from the fields as they are when the session arrives, not
        // as they were at submit. The session is attached before normalized() runs.
        challengeHandler.observeSession(this, viewLifecycleOwner) { sessionDTO, enable3DS ->
            viewModel.addPaymentMethod(
                buildPaymentMethod().copy(session = sessionDTO).normalized().let {
                    // The challenge return URL is sent only when 3DS is enabled for this session.
                    if (enable3DS) {
                        it.copy(challengeUrl = ChallengeUrlDTO(challengeReturnUrl))
                    } else {
                        it
                    }
                }
            )
        }
    }

    private fun setUpFooter() {
        val cardFormFooter = context?.let { FooterButtonView(it) }
        cardFormFooter?.setPrimaryButton(BaseR.string.add_card) {
            submit()
        }
        footerHost()?.setFooter(cardFormFooter)
        // Kept so that onDestroyView() removes the same footer view. It is null when there was no
        // context.
        footerView = cardFormFooter
    }

    private fun setUpAddressDialog() {
        ViewVisibility.hide(addressDialogBinding.firstName)
        ViewVisibility.hide(addressDialogBinding.lastName)
        ViewVisibility.hide(addressDialogBinding.phoneNumber)
        ViewVisibility.hide(addressDialogBinding.email)
        addressLine1Input = TextInputField(addressDialogBinding.addressLine1, requireContext())
        addressLine2Input = TextInputField(addressDialogBinding.addressLine2, requireContext())
        cityInput = TextInputField(addressDialogBinding.city, requireContext())
        addressDialogBinding.addressLine1.editText?.let { EditTextSetup.configure(it) }
        addressDialogBinding.addressLine2.editText?.let { EditTextSetup.configure(it) }
        addressDialogBinding.city.editText?.let { EditTextSetup.configure(it) }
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
        // The required rule is added only when the field is shown, so a hidden postal code never
        // fails validation.
        if (isPostalCodeEnabled()) {
            val input = TextInputField(addressDialogBinding.postalCode, requireContext())
            postalCodeInput = input
            addressDialogBinding.postalCode.editText?.let { EditTextSetup.configure(it) }
            formValidator.addRule(
                RequiredRule(input),
                R.string.postal_code_required
            )
        } else {
            ViewVisibility.hide(addressDialogBinding.postalCode)
        }
    }

    private fun submit() {
        (activity as? BaseActivity)?.hideKeyboard()
        if (isFormValid()) {
            addPaymentMethod()
        }
    }

    // The postal code field is shown only where the resources enable it.
    private fun isPostalCodeEnabled(): Boolean {
        val enabled = context?.resources?.getInteger(BaseR.integer.postal_code_enabled)
        // Any positive value enables the field. Zero, a negative value, or no attached context
        // disables it.
        return enabled != null && enabled > 0
    }

    // Both validations run so that every invalid field shows its error.
    protected open fun isFormValid() =
        cardForm.validate().isEmpty() and formValidator.validate().isEmpty()

    protected open fun addPaymentMethod() {
        // This only starts a session. The card is actually added later, when the session observer
        // set up in onResume() delivers a session.
        challengeHandler.createSession(buildPaymentMethod())
    }

    protected fun buildPaymentMethod(): PaymentMethodDTO {
        cardForm.fillPaymentMethod(
            PaymentMethodDTO()
        ).let {
            return it.copy(
                billingAddress = AddressDTO(
                    addressLine1 = addressDialogBinding.addressLine1.editText?.text.toString(),
                    addressLine2 = addressDialogBinding.addressLine2.editText?.text.toString(),
                    city = addressDialogBinding.city.editText?.text.toString(),
                    postalCode = addressDialogBinding.postalCode.editText?.text.toString(),
                    country = countryProvider.countryCode()
                ),
                deviceInfo = challengeHandler.deviceInfo()
            )
        }
    }
}
