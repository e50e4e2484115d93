/*
 * Unit tests of PaymentCardForm's field checks on the add-card layout, with no server. Each test
 * inflates a fresh layout in setUp and wraps it in a new form. It then types values into the
 * fields and reads formFields, whose size counts the fields that fail, and the error text each
 * TextInputLayout shows. Expiry years are set relative to the current year, so the boundaries hold
 * in any year.
 */
package cards

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R
import o.PaymentCardForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The add-card form's rules: brand number check, MM/YYYY expiry within 20 years, security code length by brand, name required. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class PaymentCardFormRulesTest {
    private lateinit var view: View
    private lateinit var form: PaymentCardForm
    /**
     * Read once per test instance; each expiry test is built from it, such as year + 20 for the
     * last accepted year.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated through a wrapper using R.style.AppTheme, so the layout's material views get
        // the app theme.
        view = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.fragment_add_creditcard, null)
        // The form is bound to the inflated view and the activity; every check reads the views
        // found here.
        form = PaymentCardForm(view, activity)
    }

    /**
     * Only for ids that are TextInputLayouts; a plain EditText id would make findViewById's cast
     * fail.
     */
    private fun type(id: Int, text: String) = view.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Returns null when the layout shows no error.
     */
    private fun error(id: Int) = view.findViewById<TextInputLayout>(id).error?.toString()

    private fun fill(number: String, expiry: String, cvv: String, name: String) {
        type(R.id.idCardNumber, number)
        // The expiry text goes into R.id.idCity, a plain EditText, while its error is read from
        // R.id.idExpiry.
        view.findViewById<EditText>(R.id.idCity).setText(expiry)
        type(R.id.idCardType, cvv)
        type(R.id.idNextButton, name)
    }

    @Test
    fun aValidVisaPasses() {
        fill("4111111111111111", "12/${year + 2}", "123", "Alex Taylor")
        // Zero failing fields means the form is valid.
        assertEquals(0, form.formFields.size)
        assertNull(error(R.id.idCardNumber))
    }

    @Test
    fun numberMustMatchItsBrand() {
        fill("411111111111", "12/${year + 2}", "123", "Alex Taylor")
        // formFields is read only to run the checks that set the errors asserted next.
        form.formFields
        assertEquals("Enter a valid card number", error(R.id.idCardNumber))
        // Differing from the passing number only in its last digit still fails, so the check
        // covers more than length and prefix.
        fill("4111111111111112", "12/${year + 2}", "123", "Alex Taylor")
        form.formFields
        assertEquals("Enter a valid card number", error(R.id.idCardNumber))
    }

    @Test
    fun expiryIsMonthSlashYearWithinTwentyYears() {
        // Last year's January is already past.
        fill("4111111111111111", "01/${year - 1}", "123", "Alex Taylor")
        form.formFields
        assertEquals("Enter a valid expiry date (MM/YYYY)", error(R.id.idExpiry))
        // year + 21 is past the 20-year window; year + 20 with December still passes below.
        fill("4111111111111111", "01/${year + 21}", "123", "Alex Taylor")
        form.formFields
        assertEquals("Enter a valid expiry date (MM/YYYY)", error(R.id.idExpiry))
        // An empty expiry gets its own "enter" message, not the format message.
        fill("4111111111111111", "", "123", "Alex Taylor")
        form.formFields
        assertEquals("Enter the expiry date", error(R.id.idExpiry))
        fill("4111111111111111", "12/${year + 20}", "123", "Alex Taylor")
        form.formFields
        assertNull(error(R.id.idExpiry))
    }

    @Test
    fun securityCodeLengthFollowsTheBrand() {
        // A 15-digit number starting 37 with a 3-digit code fails with a message naming the brand.
        fill("378282246310005", "12/${year + 2}", "123", "Alex Taylor")
        form.formFields
        assertEquals("Enter the American Express security code", error(R.id.idCardType))
        // The error clears only when formFields is read again; four digits then leave no failing
        // field.
        type(R.id.idCardType, "1234")
        assertEquals(0, form.formFields.size)
    }

    @Test
    fun nameIsRequired() {
        fill("4111111111111111", "12/${year + 2}", "123", "")
        // Only the name fails, so exactly one field is counted and only that field shows an error.
        assertEquals(1, form.formFields.size)
        assertEquals("Enter the name on the card", error(R.id.idNextButton))
    }
}
