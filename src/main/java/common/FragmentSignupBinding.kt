/*
 * Finds every view of the sign-up form by id from the layout root when bind is called, and exposes
 * them as @JvmField fields for Java and Kotlin callers. The fields fall into groups: text inputs,
 * each with its wrapper, the dropdowns with their error views, two consent layouts with their
 * checkboxes, and the form's error area and buttons.
 */
package common

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/** Views of layout/fragment_signup. */
class FragmentSignupBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The result type is taken from the field it is assigned to, so a field declared with the
     * wrong view type fails only when bind runs.
     */
    private fun <T : View> v(id: Int): T = rootView.findViewById(id)

    /**
     * These initialisers run in order after the constructor has stored rootView, which v relies
     * on.
     */
    @JvmField val scrollView: ScrollView = v(R.id.scrollView)
    /**
     * Each TextInputLayout wrapper is paired with the EditText inside it; errors go on the wrapper
     * and text is read from the EditText.
     */
    @JvmField val firstNameInput: TextInputLayout = v(R.id.firstNameInput)
    @JvmField val firstNameEditText: EditText = v(R.id.firstNameEditText)
    @JvmField val lastNameInput: TextInputLayout = v(R.id.lastNameInput)
    @JvmField val lastNameEditText: EditText = v(R.id.lastNameEditText)
    @JvmField val emailInput: TextInputLayout = v(R.id.emailInput)
    @JvmField val emailEditText: EditText = v(R.id.emailEditText)
    @JvmField val passwordInput: PasswordInputField = v(R.id.passwordInput)
    @JvmField val primaryDropdown: DropdownField = v(R.id.primaryDropdown)
    @JvmField val secondaryDropdown: DropdownField = v(R.id.secondaryDropdown)
    @JvmField val countryDropdown: DropdownField = v(R.id.countryDropdown)
    /**
     * The country and email language dropdowns have separate error views beside them, apart from
     * the input layouts.
     */
    @JvmField val countryErrorIcon: View = v(R.id.countryErrorIcon)
    @JvmField val emailLanguageDropdown: DropdownField = v(R.id.emailLanguageDropdown)
    @JvmField val emailLanguageError: TextView = v(R.id.emailLanguageError)
    @JvmField val emailLanguageErrorIcon: View = v(R.id.emailLanguageErrorIcon)
    /**
     * The single and split consent groups are separate containers, so the screen can show one and
     * hide the other.
     */
    @JvmField val singleConsentGroup: View = v(R.id.singleConsentGroup)
    @JvmField val consentCheckbox: CheckBox = v(R.id.consentCheckbox)
    @JvmField val splitConsentGroup: View = v(R.id.splitConsentGroup)
    @JvmField val firstConsentCheckbox: CheckBox = v(R.id.firstConsentCheckbox)
    @JvmField val secondConsentCheckbox: CheckBox = v(R.id.secondConsentCheckbox)
    @JvmField val additionalConsentCheckbox: CheckBox = v(R.id.additionalConsentCheckbox)
    @JvmField val consentInfoGroup: View = v(R.id.consentInfoGroup)
    @JvmField val infoButton: Button = v(R.id.infoButton)
    @JvmField val termsText: TextView = v(R.id.termsText)
    /**
     * A container for the form's error, apart from the text it holds, so the whole block can be
     * shown or hidden.
     */
    @JvmField val formErrorContainer: View = v(R.id.formErrorContainer)
    @JvmField val formErrorText: TextView = v(R.id.formErrorText)
    @JvmField val signUpButton: Button = v(R.id.signUpButton)
    @JvmField val externalButton: Button = v(R.id.externalButton)

    companion object {
        // @JvmStatic lets Java callers write FragmentSignupBinding.bind(view).
        @JvmStatic
        fun bind(view: View) = FragmentSignupBinding(view)
    }
}
