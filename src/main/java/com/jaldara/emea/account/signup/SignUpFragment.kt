/*
 * Drives the account sign-up screen. onViewCreated wires the form's views, input filters, consent
 * checkboxes, clickable terms links and two dropdowns filled from JSON string resources, and the
 * sign-up button passes a request built by buildSignUpRequest to SignUpViewModel. The view model's
 * LiveData streams come back through observeLiveData, which sends sign-up states to dialogs or
 * errors and validation results to per-field error display and the password rule list. After a
 * successful sign-up, or when the screen opened through confirmationLauncher returns, the view
 * model checks a service and the fragment may show the service dialog, whose callbacks end the
 * flow through accountListener. RegionSettings.hasSplitConsents decides throughout whether one
 * consent checkbox or two are shown and read.
 */
package com.jaldara.emea.account.signup

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.account.BaseAccountGuestFragment
import com.jaldara.emea.data.vo.account.EmailLanguage
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import androidx.core.content.ContextCompat
import app.BaseViewModel
import app.Screen
import app.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import common.AccountScreen
import common.DialogHelper
import common.BirthdaySpinners
import common.FragmentSignupBinding
import common.PasswordInputField
import common.R
import common.RegionSettings
import common.ServiceType
import common.SignUpField
import common.SignUpRequest
import common.SignUpState
import common.ValidationResult
import common.WebPageArgs
import common.addWatcher
import common.applyNameFilter
import common.applyTextFilter
import common.scrollToView
import o.NavigationContracts
import o.hide
import o.showIf as visibleIf
import ui.TextViewUtils
import ui.TextViewUtils.applyClickableSpan as addClickableSpan
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : BaseAccountGuestFragment() {
    /**
     * Null until onViewCreated registers it, so every launch goes through a safe call that does
     * nothing before then.
     */
    private var confirmationLauncher: ActivityResultLauncher<AccountScreen>? = null

    /**
     * Shared by the terms, privacy and info links. Its result callback is empty because nothing is
     * read back from the web page.
     */
    private var webPageLauncher: ActivityResultLauncher<Bundle>? = null

    protected lateinit var birthdaySpinners: BirthdaySpinners

    protected val signUpViewModel: SignUpViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_signup

    private val binding by viewBinding(FragmentSignupBinding::bind)

    private val regionSettings: RegionSettings by inject()

    private val dialogHelper = DialogHelper()

    /**
     * Tolerates extra fields in the JSON resources: unknown keys are skipped rather than failing
     * the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun getTagName(): String = getString(R.string.sign_up_screen_name)

    override fun baseViewModel(): BaseViewModel = signUpViewModel

    override fun getContentFragment(): Screen = Screen("sign_up")

    override fun observeLiveData() {
        super.observeLiveData()
        // Only Success, Notice and Failure act; any other state leaves the screen unchanged.
        signUpViewModel.signUpState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SignUpState.Success -> requestService()
                is SignUpState.Notice -> showNoticeDialog()
                is SignUpState.Failure -> showError(state.error)
                else -> Unit
            }
        }
        // validationResults has two observers. This one handles only password rule results, and
        // showPasswordRule returns early for everything else, so the two observers do not act on
        // the same result kind.
        signUpViewModel.validationResults.observe(viewLifecycleOwner) { result ->
            showPasswordRule(result)
        }
        signUpViewModel.validationResults.observe(viewLifecycleOwner) { result ->
            val signUpBinding = binding
            // A null errorRes means the email check passed: the error is cleared and the form
            // neither scrolls nor moves focus. Only a real message scrolls to the field.
            if (result is ValidationResult.EmailError) {
                val emailInput = signUpBinding.emailInput
                val message = result.errorRes?.let { getString(it) }
                if (message != null) {
                    signUpBinding.scrollView.scrollToView(signUpBinding.emailInput)
                    signUpBinding.emailInput.editText?.requestFocus()
                }
                emailInput.setError(message)
            } else if (result is ValidationResult.GeneralError) {
                val errorText = signUpBinding.formErrorText
                val message = result.errorRes?.let { getString(it) }
                if (message != null) {
                    signUpBinding.scrollView.scrollToView(signUpBinding.formErrorContainer)
                }
                // The message is null when the general error is cleared, so the same call both
                // shows and removes the form-level error.
                TextViewUtils.setTextOrHide(errorText, message)
            } else if (result is ValidationResult.FieldError) {
                showFieldError(result)
            } else if (result is ValidationResult.InvalidChars && result.field == SignUpField.EMAIL) {
                val emailInput = binding.emailInput
                emailInput.setError(result.errorRes?.let { getString(it) })
            }
        }
        // The emitted value is ignored; each emission only opens the consent dialog.
        signUpViewModel.consentRequired.observe(viewLifecycleOwner) {
            showConsentDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webPageLauncher = registerForActivityResult(NavigationContracts.getWebViewContract()) { }
        // On return, the service check runs first whatever the result. An error is always shown.
        // The service dialog opens only when the result is exactly true, so a false or null result
        // does nothing further.
        confirmationLauncher = registerForActivityResult(NavigationContracts.getAccountContract()) { granted ->
            signUpViewModel.checkService(ServiceType.MOP_SVC) { error ->
                if (error != null) {
                    showError(error)
                } else if (granted == true) {
                    showServiceDialog()
                }
            }
        }
        val signUpBinding = binding
        // Exactly one consent layout is visible: the single-checkbox group when consents are not
        // split, otherwise the split group together with its info text.
        signUpBinding.singleConsentGroup.visibleIf { !regionSettings.hasSplitConsents() }
        signUpBinding.splitConsentGroup.visibleIf { regionSettings.hasSplitConsents() }
        signUpBinding.consentInfoGroup.visibleIf { regionSettings.hasSplitConsents() }
        // birthdaySpinners is a lateinit read by buildSignUpRequest. It is assigned in the same block
        // that installs the sign-up click listener, so a click never reaches it uninitialised.
        if (context != null) {
            birthdaySpinners = BirthdaySpinners(
                requireContext(), signUpBinding.primaryDropdown, signUpBinding.secondaryDropdown
            )
            signUpBinding.signUpButton.setOnClickListener {
                signUpViewModel.signUp(buildSignUpRequest())
            }
            signUpBinding.infoButton.setOnClickListener {
                openInfoPage()
            }
            signUpBinding.externalButton.setOnClickListener {
                confirmationLauncher?.launch(AccountScreen.LOGIN)
            }
            val passwordInput = signUpBinding.passwordInput
            passwordInput.setPasswordFilterEnable()
            // Every edit is sent to the view model, which answers through validationResults and so
            // drives the password rule list live while the user types.
            passwordInput.setOnPasswordChanged { password ->
                signUpViewModel.onPasswordChanged(password)
            }
        }

        addWatcher(signUpBinding.firstNameInput)
        addWatcher(signUpBinding.lastNameInput)
        addWatcher(signUpBinding.emailInput)

        // The name fields get both the name filter and the text filter. Email and password get
        // only the text filter.
        binding.firstNameInput.editText?.applyNameFilter()
        binding.firstNameInput.editText?.applyTextFilter()
        binding.lastNameInput.editText?.applyNameFilter()
        binding.lastNameInput.editText?.applyTextFilter()
        binding.emailInput.editText?.applyTextFilter()
        binding.passwordInput.inputField().editText?.applyTextFilter()

        if (!regionSettings.hasSplitConsents()) {
            // The default comes from a string resource and counts as checked only when it is
            // exactly "true". Any other value, such as "false" or "yes", leaves the box unchecked.
            // In split mode the same default applies to both boxes.
            signUpBinding.consentCheckbox.isChecked = getString(R.string.consent_default_checked) == "true"
        } else {
            signUpBinding.firstConsentCheckbox.isChecked = getString(R.string.consent_default_checked) == "true"
            signUpBinding.secondConsentCheckbox.isChecked = getString(R.string.consent_default_checked) == "true"
        }

        // Both link words are put into one sentence, and each clickable span is then added on that
        // same text, found by the matching link word.
        val termsText = getString(
            R.string.sign_up_terms_text,
            getString(R.string.terms_of_use),
            getString(R.string.privacy_policy)
        )
        signUpBinding.termsText.addClickableSpan(
            termsText,
            getString(R.string.terms_of_use),
            ContextCompat.getColor(signUpBinding.termsText.context, R.color.link_color),
            { openTermsOfUse() },
            underline = true
        )
        signUpBinding.termsText.addClickableSpan(
            termsText,
            getString(R.string.privacy_policy),
            ContextCompat.getColor(signUpBinding.termsText.context, R.color.link_color),
            { openPrivacyPolicy() },
            underline = true
        )

        val emailLanguages = json.decodeFromString(
            ListSerializer(EmailLanguage.serializer()),
            resources.getString(R.string.email_languages_json)
        )
        // The dropdown is shown only when there is a real choice. With one entry it is hidden, and
        // buildSignUpRequest then falls back to index 0, which is that entry.
        if (emailLanguages.size > 1) {
            val names = ArrayList<String>()
            for (language in emailLanguages) {
                names.add(language.displayName)
            }
            signUpBinding.emailLanguageDropdown.setItems(names, getString(R.string.email_language_hint), null)
        } else {
            signUpBinding.emailLanguageDropdown.hide()
        }

        // Countries are decoded with the same element serializer as email languages; only
        // displayName and code are read from each entry.
        val countries = json.decodeFromString(
            ListSerializer(EmailLanguage.serializer()),
            resources.getString(R.string.countries_json)
        )
        if (countries.size > 1) {
            val names = ArrayList<String>()
            for (country in countries) {
                names.add(country.displayName)
            }
            signUpBinding.countryDropdown.setItems(names, getString(R.string.country_hint), null)
            // Returns early so the dropdown stays visible when it has items. Only the single-entry
            // case reaches the hide call below.
            return
        }
        signUpBinding.countryDropdown.hide()
    }

    /**
     * Gathers the form's current values into a SignUpRequest. Both lists are decoded again from
     * their resources, so the positions read from the dropdowns index the same order that
     * onViewCreated used to fill them.
     */
    private fun buildSignUpRequest(): SignUpRequest {
        val signUpBinding = binding
        // Starts at 0 so a hidden country dropdown resolves to the first and only country, just as
        // the email language does.
        var countryIndex: Int? = 0
        // A hidden dropdown means there is only one choice, so the first entry is used
        val emailLanguageIndex: Int? = if (binding.emailLanguageDropdown.visibility == View.VISIBLE) {
            binding.emailLanguageDropdown.selectedPosition()
        } else {
            0
        }
        val emailLanguages = json.decodeFromString(
            ListSerializer(EmailLanguage.serializer()),
            resources.getString(R.string.email_languages_json)
        )
        if (binding.countryDropdown.visibility == View.VISIBLE) {
            // selectedPosition may return null, for example when nothing has been picked yet. A
            // null index then gives a null country code instead of a lookup.
            countryIndex = binding.countryDropdown.selectedPosition()
        }
        val countries = json.decodeFromString(
            ListSerializer(EmailLanguage.serializer()),
            resources.getString(R.string.countries_json)
        )
        val email = signUpBinding.emailEditText.text.toString()
        val password = signUpBinding.passwordInput.password()
        val firstName = signUpBinding.firstNameEditText.text.toString()
        val lastName = signUpBinding.lastNameEditText.text.toString()
        val marketCode = regionSettings.marketCode()
        // In split mode each consent comes from its own checkbox. Otherwise the single checkbox
        // supplies both values, so ticking it once sets primary and secondary consent together.
        val primaryConsent = if (regionSettings.hasSplitConsents()) {
            signUpBinding.firstConsentCheckbox.isChecked
        } else {
            signUpBinding.consentCheckbox.isChecked
        }
        val secondaryConsent = if (regionSettings.hasSplitConsents()) {
            signUpBinding.secondConsentCheckbox.isChecked
        } else {
            signUpBinding.consentCheckbox.isChecked
        }
        val additionalConsent = signUpBinding.additionalConsentCheckbox.isChecked
        // Maps the chosen position to the entry's code. For example, position 1 in a two-entry
        // list sends the second entry's code, and a null position sends a null code.
        val emailLanguage = emailLanguageIndex?.let { emailLanguages[it].code }
        val countryCode = countryIndex?.let { countries[it].code }
        return SignUpRequest(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            countryCode = countryCode,
            primaryConsent = primaryConsent,
            secondaryConsent = secondaryConsent,
            marketCode = marketCode,
            emailLanguage = emailLanguage,
            additionalConsent = additionalConsent
        ).withSelection(birthdaySpinners.daySelection(), birthdaySpinners.monthSelection())
    }

    /**
     * Shows or clears the error for a single field. A null message clears the error and never
     * scrolls; a non-null message scrolls the field into view, and text fields also take focus.
     */
    private fun showFieldError(result: ValidationResult.FieldError) {
        val message = result.errorRes?.let { getString(it) }
        when (result.field) {
            SignUpField.EMAIL -> {
                val emailInput = binding.emailInput
                if (message != null) {
                    binding.scrollView.scrollToView(binding.emailInput)
                    binding.emailInput.editText?.requestFocus()
                }
                emailInput.setError(message)
            }
            SignUpField.PASSWORD -> {
                // Besides the error text, the password field has a separate error state that is
                // shown or hidden to match whether a message is present.
                binding.passwordInput.setError(message)
                if (message == null) {
                    binding.passwordInput.hideErrorState()
                } else {
                    binding.scrollView.scrollToView(binding.passwordInput)
                    binding.passwordInput.showErrorState()
                    binding.scrollView.scrollTo(binding.passwordInput.scrollX, 0)
                }
            }
            SignUpField.FIRST_NAME -> {
                val firstNameInput = binding.firstNameInput
                if (message != null) {
                    binding.scrollView.scrollToView(binding.firstNameInput)
                    binding.firstNameInput.editText?.requestFocus()
                }
                firstNameInput.setError(message)
            }
            SignUpField.LAST_NAME -> {
                val lastNameInput = binding.lastNameInput
                if (message != null) {
                    binding.scrollView.scrollToView(binding.lastNameInput)
                    binding.lastNameInput.editText?.requestFocus()
                }
                lastNameInput.setError(message)
            }
            SignUpField.COUNTRY -> {
                // The country error is shown on the dropdown, with a separate icon whose
                // visibility follows whether a message exists.
                binding.countryDropdown.setError(message)
                if (message != null) {
                    binding.scrollView.scrollToView(binding.countryDropdown)
                }
                binding.countryErrorIcon.visibleIf { message != null }
            }
            SignUpField.EMAIL_LANGUAGE -> {
                // The error text is set only while the dropdown is visible. The scroll and icon
                // below still follow the message either way.
                if (binding.emailLanguageDropdown.visibility == View.VISIBLE) {
                    binding.emailLanguageError.setError(message)
                }
                if (message != null) {
                    binding.scrollView.scrollToView(binding.emailLanguageError)
                }
                binding.emailLanguageErrorIcon.visibleIf { message != null }
            }
            else -> Unit
        }
    }

    /**
     * Turns one password validation result into a single rule tick on the password field.
     * Non-password results return at the else branch without touching the view.
     */
    private fun showPasswordRule(result: ValidationResult) {
        val passwordInput = binding.passwordInput
        val scrollView = binding.scrollView
        // A rule passes when the result carries no error resource. For example, a
        // PasswordMinLength result with a null errorRes marks MIN_LENGTH as met and does not
        // scroll.
        val passed = result.errorRes == null
        val rule = when {
            result is ValidationResult.PasswordMinLength -> PasswordInputField.PasswordRule.MIN_LENGTH
            result is ValidationResult.PasswordDisallowedChars -> PasswordInputField.PasswordRule.DISALLOWED_CHARS
            result is ValidationResult.PasswordSpecialNumber -> PasswordInputField.PasswordRule.SPECIAL_NUMBER
            result is ValidationResult.PasswordLowercaseNumber -> PasswordInputField.PasswordRule.LOWERCASE_NUMBER
            result is ValidationResult.PasswordUppercaseNumber -> PasswordInputField.PasswordRule.UPPERCASE_NUMBER
            result is ValidationResult.PasswordCountNumber -> PasswordInputField.PasswordRule.COUNT_NUMBER
            result is ValidationResult.InvalidChars && result.field == SignUpField.PASSWORD ->
                PasswordInputField.PasswordRule.ENGLISH_CHARS
            else -> return
        }
        passwordInput.updateRule(rule, passed)
        // Only a failed rule pulls the password field into view and focuses it, so passing rules
        // while typing do not move the screen.
        if (!passed) {
            scrollView.scrollToView(passwordInput)
            passwordInput.inputField().editText?.requestFocus()
        }
    }

    protected fun openTermsOfUse() {
        webPageLauncher?.launch(
            WebPageArgs.create(getString(R.string.terms_of_use_url), getString(R.string.terms_of_use))
        )
    }

    protected fun openPrivacyPolicy() {
        webPageLauncher?.launch(
            WebPageArgs.create(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy))
        )
    }

    private fun openInfoPage() {
        webPageLauncher?.launch(
            WebPageArgs.create(getString(R.string.info_page_url), getString(R.string.info_page_title))
        )
    }

    /**
     * Returns without showing anything when there is no account listener, because the dialog's
     * only button calls that listener to finish.
     */
    private fun showNoticeDialog() {
        val listener = accountListener ?: return
        AlertDialog.newInstance(
            AlertDialogModel(
                title = getString(R.string.sign_up_dialog_title),
                message = getString(R.string.sign_up_dialog_message),
                positiveButtonResId = R.string.sign_up_dialog_button,
                negativeButtonResId = null,
                iconResId = R.drawable.ic_sign_up_dialog
            )
        ).setPositiveAction { listener.onFinished() }
            .show(childFragmentManager)
    }

    /**
     * Needs both an account listener and an attached context; without either one the error is
     * dropped silently.
     */
    private fun showError(error: Throwable) {
        val listener = accountListener ?: return
        context?.let { listener.showAlert(common.AlertDialogModel(it, error, R.drawable.ic_error)) }
    }

    private fun showServiceDialog() {
        val context = context ?: return
        // The first callback confirms the service and then finishes. The second finishes without
        // confirming. Both end the sign-up flow through accountListener.
        dialogHelper.showDialog(context, childFragmentManager, {
            signUpViewModel.confirmService()
            accountListener?.onFinished()
        }, {
            accountListener?.onFinished()
        })
    }

    /**
     * Runs after a successful sign-up. Unlike the confirmation result path, a missing error alone
     * is enough to open the service dialog.
     */
    private fun requestService() {
        signUpViewModel.checkService(ServiceType.MOP_SVC) { error ->
            if (error == null) {
                showServiceDialog()
            } else {
                showError(error)
            }
        }
    }

    private fun showConsentDialog() {
        val dialog = AlertDialog.newInstance(
            AlertDialogModel(
                iconResId = R.drawable.ic_consent,
                titleResId = R.string.consent_dialog_title,
                messageResId = R.string.consent_dialog_message,
                positiveButtonResId = R.string.consent_dialog_accept,
                negativeButtonResId = R.string.consent_dialog_decline
            )
        )
        // Only the accept button has a listener. Declining adds no action here and leaves the
        // checkboxes unchanged.
        dialog.setPositiveClickListener(View.OnClickListener { acceptConsent() })
        dialog.show(childFragmentManager)
    }

    /**
     * In split mode only the first consent checkbox is ticked; the second keeps whatever state the
     * user left it in.
     */
    private fun acceptConsent() {
        if (regionSettings.hasSplitConsents()) {
            binding.firstConsentCheckbox.isChecked = true
        } else {
            binding.consentCheckbox.isChecked = true
        }
    }
}
