/*
 * Checks SignUpViewModel's validation without a screen: each test sends a SignUpRequest and reads
 * the ValidationResult values the view model posts. Observers are attached forever in @Before:
 * results collects every posted result, consentAsked counts consent requests, and signUpState gets
 * an empty observer. Each send clears the list and idles the main looper, so the asserts read only
 * the last request's results.
 */
package account

import android.os.Looper
import androidx.lifecycle.Observer
import app.SignUpViewModel
import com.jaldara.uk.R
import common.SignUpField
import common.SignUpRequest
import common.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-up form's rules as the sign-up view model checks them: terms, password rules, e-mail, names, lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class SignUpRulesTest : AccountTestBase() {
    private lateinit var viewModel: SignUpViewModel
    /**
     * Every ValidationResult posted since the last send, in posting order.
     */
    private val results = mutableListOf<ValidationResult>()
    /**
     * Number of times consentRequired emitted in this test.
     */
    private var consentAsked = 0

    @Before
    fun start() {
        AccountHost.startApp()
        viewModel = GlobalContext.get().get()
        viewModel.validationResults.observeForever(Observer { results.add(it) })
        viewModel.consentRequired.observeForever(Observer { consentAsked++ })
        // An observer that does nothing, so signUpState has an active observer for the whole test.
        viewModel.signUpState.observeForever(Observer { })
    }

    /**
     * Defaults the tests treat as valid; each test changes only the field it checks.
     */
    private fun request(email: String = "ok.person@example.com", password: String = "Passw0rd!", first: String = "Ada", last: String = "Lovelace",
                        country: String? = "GB", language: String? = "en-GB", terms: Boolean = true) =
        SignUpRequest(email, password, first, last, country, terms, false, "GB", language, false)

    /**
     * errorRes of the latest FieldError for one field, null when it passed; last throws
     * NoSuchElementException if that field got no result.
     */
    private fun field(field: SignUpField) = results.filterIsInstance<ValidationResult.FieldError>().last { it.field == field }.errorRes

    /**
     * errorRes of the latest result of one rule type; null means that rule passed, and a missing
     * result throws.
     */
    private inline fun <reified T : ValidationResult> rule() = results.filterIsInstance<T>().last().errorRes

    private fun send(request: SignUpRequest) {
        results.clear()
        viewModel.signUp(request)
        // Idling the main looper delivers the posted values to the observers before the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordRules() {
        // "abc" fails the length, special, uppercase and count rules; the lowercase rule passes.
        send(request(password = "abc"))
        assertEquals(R.string.password_rule_min_length, rule<ValidationResult.PasswordMinLength>())
        assertEquals(R.string.password_rule_special, rule<ValidationResult.PasswordSpecialNumber>())
        assertEquals(R.string.password_rule_uppercase, rule<ValidationResult.PasswordUppercaseNumber>())
        assertEquals(R.string.password_rule_count, rule<ValidationResult.PasswordCountNumber>())
        assertNull(rule<ValidationResult.PasswordLowercaseNumber>())

        // A space is a disallowed character.
        send(request(password = "Pass word1!"))
        assertEquals(R.string.password_rule_disallowed_chars, rule<ValidationResult.PasswordDisallowedChars>())
        // A non-English letter gives an InvalidChars result with the English-only message.
        send(request(password = "P\u00e4ssw0rd!"))
        assertEquals(R.string.password_rule_english, results.filterIsInstance<ValidationResult.InvalidChars>().last().errorRes)
        // The pound signs are accepted characters and count as special, so both results are null.
        send(request(password = "Pa\u00a3\u00a3w0rdX"))
        assertNull(rule<ValidationResult.PasswordSpecialNumber>())
        assertNull(results.filterIsInstance<ValidationResult.InvalidChars>().last().errorRes)

        send(request(password = ""))
        assertEquals(R.string.password_error, field(SignUpField.PASSWORD))
        // 29 characters, 26 'A' plus "a1!", still get the length message, so the length rule
        // rejects this long a password too.
        send(request(password = "A".repeat(26) + "a1!"))
        assertEquals(R.string.password_rule_min_length, rule<ValidationResult.PasswordMinLength>())
    }

    @Test
    fun emailIsRequiredThenPatternThenDomain() {
        // Checks run as required, then pattern, then domain: "someone@" fails the pattern,
        // "example.c0m" passes it but fails the domain, and a multi-part domain passes both.
        send(request(email = ""))
        assertEquals(R.string.email_error, field(SignUpField.EMAIL))
        send(request(email = "someone@"))
        assertEquals(R.string.email_format_error, field(SignUpField.EMAIL))
        send(request(email = "someone@example.c0m"))
        assertEquals(R.string.email_domain_error, field(SignUpField.EMAIL))
        send(request(email = "someone@mail.example.co.uk"))
        assertNull(field(SignUpField.EMAIL))
    }

    @Test
    fun namesCountryLanguageAndTermsAreEachChecked() {
        // A first name of one space counts as missing too.
        send(request(first = " ", last = "", country = null, language = null))
        assertEquals(R.string.first_name_error, field(SignUpField.FIRST_NAME))
        assertEquals(R.string.last_name_error, field(SignUpField.LAST_NAME))
        assertEquals(R.string.country_error, field(SignUpField.COUNTRY))
        assertEquals(R.string.email_language_error, field(SignUpField.EMAIL_LANGUAGE))
        // Field errors alone do not ask for consent.
        assertEquals(0, consentAsked)

        // Every check runs, the terms too; nothing is sent while any fails.
        send(request(terms = false))
        // With terms refused and every field valid, consent is asked once, all field errors are
        // null and no sign-up state is set.
        assertEquals(1, consentAsked)
        assertTrue(results.filterIsInstance<ValidationResult.FieldError>().all { it.errorRes == null })
        assertNull(viewModel.signUpState.value)
    }
}
