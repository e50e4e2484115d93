/*
 * Validates an expiry text field by splitting a seven-character value into month and year and
 * passing them to ExpiryDateValidator. Empty text counts as valid.
 */
package o

class ExpiryRule /* constructor */(input: InputField) : ValidationRule(input) {

    override fun isValid(): Boolean {
        // A null input or a non-String value fails, but empty text passes.
        val value: String = input()?.value() as? String ?: return false

        if (value.isEmpty()) {
            return true
        }

        if (ExpiryDateValidator.isValid(
                month = getMonth(value),
                year = getYear(value)
            ).not()
        ) {
            return false
        }

        return true
    }

    companion object {

        private const val EXPIRY_DATE_LENGTH = 7

        /**
         * For a value such as 12/2030, the month is characters 0 and 1 and the year runs from
         * index 3. The character at index 2 is never checked, and any other length gives empty
         * strings, which the validator rejects.
         */
        fun getMonth(value: String) = when (value.length == EXPIRY_DATE_LENGTH) {
            true -> value.substring(startIndex = 0, endIndex = 2)
            false -> ""
        }

        fun getYear(value: String) = when (value.length == EXPIRY_DATE_LENGTH) {
            true -> value.substring(startIndex = 3)
            false -> ""
        }
    }
}
