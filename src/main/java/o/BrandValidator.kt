package o

class BrandValidator(next: FormField) : FieldValidator(next) {

    private var brand: CardBrand? = null

    // An empty text value passes; a missing or non-text value fails.
    override fun isValid(): Boolean {
        // While brand is null, any non-empty text fails.
        return if ((formField?.getStringValue() as? String)?.isEmpty() == true) true else
            (formField?.getStringValue() as? String)?.let { brand?.validate(it) } ?: false
    }

    fun setBrand(creditCard: CardBrand?) {
        brand = creditCard
    }
}
