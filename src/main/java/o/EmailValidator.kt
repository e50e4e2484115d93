/*
 * Checks a CounterValue.Email payload by matching the whole string against Android's
 * Patterns.EMAIL_ADDRESS, and wraps any failure code in ValidationResult.IntResult when
 * FieldValidator.resolve asks for a result.
 */
package o

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class EmailValidator(
    context: CounterValue.Email
) : FieldValidator<CounterValue<Any?>, ValidationResult, Any?>(
    context as CounterValue<Any?>
) {

    override fun validate(value: Any?): Boolean{

        // The payload must be a String, because a null or any other type throws ClassCastException
        // here.
        return  isValidEmail(value as String)
    }

    override fun buildResult(code: Int?): ValidationResult{

        return createResult(code) as ValidationResult
    }

    fun isValidEmail(email: String): Boolean{
        val pat: Pattern= Patterns.EMAIL_ADDRESS
        val mat: Matcher=pat.matcher(email)
        // matches() needs the entire string to fit the pattern, so an address merely contained in
        // longer text fails.
        return mat.matches()
    };

    fun  createResult(code: Int?): ValidationResult.IntResult{
        return ValidationResult.IntResult(code)
    };


}
