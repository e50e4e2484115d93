/*
 * Checks the field's text against the brand given to setBrand: empty text passes, and a missing
 * brand or non-string value fails.
 */
package o

class BrandValidator(next: InputField) : ValidationRule(next) {

    private var brand: CardBrand? = null

    override fun isValid(): Boolean {
        return if ((input()?.value() as? String)?.isEmpty() == true) true else
            (input()?.value() as? String)?.let { brand?.validate(it) } ?: false
    }

    fun setBrand(creditCard: CardBrand?) {
        brand = creditCard
    }
}
