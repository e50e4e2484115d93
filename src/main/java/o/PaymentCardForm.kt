/*
 * Connects a card-payment entry screen's views to validation rules and turns the entered data into
 * a PaymentMethodDTO. The constructor wraps each field in a FieldController, registers rules with
 * a FieldRegistry and attaches text watchers. As the user types, the card-number watcher keeps the
 * detected CardBrand, the brand icon, the CVV length filter and the brand-dependent CVV rules in
 * step. scanCard launches the card.io scanner, and onActivityResult copies its result into the
 * fields, which fires the same watchers. buildPaymentMethod reads the current field text and
 * cardholderName into a copy of a template DTO.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jaldara.uk.R
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.io.Serializable
import java.util.Locale

/**
 * Build this only after the view is inflated: each findViewById below is assigned to a non-null
 * property, so an id missing from the layout makes construction fail.
 */
class PaymentCardForm(view: View, activity: Activity) {
    /**
     * Last brand detected from the number text. It is null until the number watcher recognises
     * one, and it drives the icon, the CVV length and the CVV rule messages.
     */
    private var cardBrand: CardBrand? = null

    /**
     * Holds each rule with its message; formFields reads the rules back through collect().
     */
    private val fieldRegistry: FieldRegistry = FieldRegistry()

    // View references
    val brandIcon: ImageView = view.findViewById(R.id.idBrandIcon)
    val numberField: FormField = view.findViewById(R.id.idCardNumber)
    /**
     * The picker supplies the month and year read by buildPaymentMethod, while a scan result
     * writes its expiry into expiryField's text instead.
     */
    val expiryPicker: ExpiryDateEditText = view.findViewById(R.id.idCity)
    val expiryField: FormField = view.findViewById(R.id.idExpiry)
    val cvvField: FormField = view.findViewById(R.id.idCardType)
    val nameField: FormField = view.findViewById(R.id.idNextButton)

    // Field controllers
    private val numberController: FieldController
    private val expiryController: FieldController
    private val cvvController: FieldController
    private val nameController: FieldController

    // Number rule (needs brand)
    private val numberFormatter: BrandValidator

    // CVV rule (needs brand, changes dynamically)
    private val cvvValidator: SecurityCodeRule

    // CVV required rule (re-registered when the brand changes)
    private val nameValidator: RequiredRule

    /**
     * Get all registered form fields
     */
    val formFields: List<ValidationRule>
        get() = fieldRegistry.collect()
    /**
     * When set, it replaces the brand name in the account label built by buildPaymentMethod.
     */
    var cardholderName: String? = null

    // ─── Constructor ─────────────────────────────────────────────
    init {
        val context = view.context

        // Create field controllers
        numberController = FieldController(numberField, context)
        expiryController = FieldController(expiryField, context)
        cvvController = FieldController(cvvField, context)
        nameController = FieldController(nameField, context)

        // Set up field watchers
        attachNumberWatcher()
        // The watchers are attached before the rule properties are assigned. Their callbacks read
        // those properties only when text changes, so this order is fine.
        attachCvvWatcher()

        // Expiry picker
        expiryPicker.attach(activity, true)

        // Number rule
        numberFormatter = BrandValidator(numberController)
        // cardBrand is still null at this point, so the number rule starts without a brand until
        // the watcher supplies one.
        numberFormatter.setBrand(cardBrand)
        fieldRegistry.addRule(numberFormatter, R.string.stringCardNumber)

        // Required number
        fieldRegistry.addRule(RequiredRule(numberController), R.string.stringNumberRequired)

        // Expiry
        fieldRegistry.addRule(ExpiryRule(expiryController), R.string.stringExpiryError)
        fieldRegistry.addRule(RequiredRule(expiryController), R.string.stringExpiryRequired)

        // CVV
        cvvValidator = SecurityCodeRule(cvvController)
        nameValidator = RequiredRule(cvvController)
        // With no brand known yet, brandStringId() yields R.string.stringRequired for both CVV
        // messages.
        fieldRegistry.addRule(cvvValidator, context.getString(brandStringId()), R.string.stringCvvError)
        fieldRegistry.addRule(nameValidator, context.getString(brandStringId()), R.string.stringCvvRequired)

        // Required name
        fieldRegistry.addRule(RequiredRule(nameController), R.string.stringNameRequired)

        // Apply filters
        // Three digits is the limit until a brand is detected; the number watcher then replaces it
        // with that brand's maximum.
        cvvField.getEditText()?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
    }

    /**
     * Build a PaymentMethodDTO from the current form state.
     */
    fun buildPaymentMethod(template: PaymentMethodDTO): PaymentMethodDTO {
        // Expects at least four characters, because the substring on the label line below throws
        // on shorter text.
        val cardNumber = numberField.getEditText()?.getText().toString()
        val name = cardholderName ?: cardBrand?.name
        // For example, cardholderName "Main" and number text ending in 1234 give "Main (1234)".
        val accountIdentifier = "$name (${cardNumber.substring(cardNumber.length - 4)})"
        val cvv = cvvField.getEditText()?.getText().toString()
        // toInt throws NumberFormatException if the picker's month or year text is not a plain
        // integer.
        val expiry1 = expiryPicker.monthText().toInt()
        val expiry2 = expiryPicker.yearText().toInt()
        val holderName = nameField.getEditText()?.getText().toString()
        val countryName = cvvField.getContext()?.getString(R.string.currencyCode)
        val lastFour = cardNumber.takeLast(4)

        // The false argument and the field order are passed through unchanged to withCardDetails
        // on the template.
        return template.withCardDetails(
            name, accountIdentifier, false,
            cardNumber, cvv, expiry1, expiry2, holderName,
            countryName, lastFour
        )
    }

    // ─── Camera card scanner ─────────────────────────────────────

    fun scanCard(fragment: Fragment) {
        // The scanner is told to skip expiry, CVV and name capture and to hide manual entry, so
        // only the number is required from a scan.
        val scanIntent = Intent(fragment.getContext(), CardIOActivity::class.java)
        scanIntent.putExtra("io.card.payment.scanInstructions", fragment.getString(R.string.stringScanInstructions))
        scanIntent.putExtra("io.card.payment.hideLogo", true)
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
        scanIntent.putExtra("io.card.payment.requireExpiry", false)
        scanIntent.putExtra("io.card.payment.requireCVV", false)
        scanIntent.putExtra("io.card.payment.requireCardholderName", false)
        val context: Context? = fragment.getContext()
        // The colour is null when the fragment has no context, and it is then put as a null
        // Serializable extra.
        val color: Int? = if (context != null) ContextCompat.getColor(context, R.color.guideColor) else null
        scanIntent.putExtra("io.card.payment.guideColor", color as Serializable?)
        scanIntent.putExtra("io.card.payment.suppressManual", true)
        // Request code 100 must match the check at the top of onActivityResult.
        fragment.startActivityForResult(scanIntent, 100)
    }

    // ─── Activity result handler ─────────────────────────────────

    fun onActivityResult(requestCode: Int, intent: Intent?) {
        // Results for other request codes, or with no data, are ignored.
        if (requestCode != 100) return
        if (intent == null) return
        if (intent.hasExtra("io.card.payment.scanResult")) {
            val result = intent.getParcelableExtra("io.card.payment.scanResult") as CreditCard?
            if (result != null) {
                numberField.getEditText()?.setText(result.cardNumber)
                if (result.isExpiryValid()) {
                    // A scan with month 3 and year 2027 fills the field with "03/2027".
                    expiryField.getEditText()?.setText(String.format(Locale.US, "%02d/%d", result.expiryMonth, result.expiryYear))
                }
                // The CVV and name fields are filled only when the scan returned non-empty text,
                // so existing entries are otherwise kept.
                if (!TextUtils.isEmpty(result.cvv)) {
                    cvvField.getEditText()?.setText(result.cvv)
                }
                if (!TextUtils.isEmpty(result.cardholderName)) {
                    nameField.getEditText()?.setText(result.cardholderName)
                }
            }
        }
    }

    // ─── Private helpers ─────────────────────────────────────────

    private fun attachNumberWatcher() {
        numberField.getEditText()?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val number = editable.toString()
                // Detection runs on every edit of the number, including text set by a scan.
                val detected = CardBrand.detect(number)
                // The icon, the CVV rules and the CVV filter are rebuilt only when the detected
                // brand differs from the stored one, not on every keystroke.
                if (cardBrand != detected) {
                    cardBrand = detected
                    if (cardBrand != null) {
                        brandIcon.setImageResource(CardBrands.brandIcon(CardBrands.brandName(cardBrand)))
                    }
                    // Remove the brand-dependent CVV rules before re-registering them
                    fieldRegistry.setRule(cvvValidator.getRule())
                    fieldRegistry.setRule(nameValidator.getRule())
                    numberFormatter.setBrand(cardBrand)
                    cvvValidator.setBrand(cardBrand)
                    // Update CVV length filter
                    if (cardBrand != null) {
                        // If a brand's maximum security-code length is 4, the filter becomes
                        // LengthFilter(4) in place of the initial 3.
                        val maxLength = cardBrand!!.getMaxSecurityCodeLength()
                        cvvField.getEditText()?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
                    }
                    // Re-register the CVV rules with the brand-specific message
                    fieldRegistry.addRule(cvvValidator, numberField.getContext().getString(brandStringId()), R.string.stringCvvError)
                    fieldRegistry.addRule(nameValidator, numberField.getContext().getString(brandStringId()), R.string.stringCvvRequired)
                } else if (cardBrand?.validate(editable.toString()) == true) {
                    numberField.getEditText()?.focusSearch(View.FOCUS_DOWN)?.requestFocus()
                }
            }
        })
    }

    private fun attachCvvWatcher() {
        cvvField.getEditText()?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Focus advances only once a brand is known and the CVV reaches that brand's
                // maximum length, for example on the fourth digit when the maximum is 4.
                if (cardBrand != null && editable.length == (cardBrand?.getMaxSecurityCodeLength() ?: 0)
                ) {
                    cvvField.getEditText()?.focusSearch(View.FOCUS_DOWN)?.requestFocus()
                }
            }
        })
    }

    /** Returns the brand-specific string resource for validation messages. */
    private fun brandStringId(): Int {
        // Falls back to R.string.stringRequired while no brand is detected; otherwise uses the
        // brand's labelRes.
        val brand = cardBrand ?: return R.string.stringRequired
        return brand.labelRes
    }


}
