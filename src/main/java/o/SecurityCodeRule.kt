package o

class SecurityCodeRule /* constructor */(input: InputField) : ValidationRule(input) {

    private var brand: CardBrand? = null

    override fun isValid(): Boolean {
        // Empty input passes. A null input or a non-String value fails every check below.
        val isEmptySecurityCode = (input()?.value() as? String)?.isEmpty() == true
        if (isEmptySecurityCode) {
            return true
        }

        // Only exactly the min or max length passes: with 3 and 5, four characters fail. Digits
        // are not checked.
        val isMinLengthSecurityCode = (input()?.value() as? String)?.length == getMinLength()
        if (isMinLengthSecurityCode) {
            return true
        }

        val isMaxLengthSecurityCode = (input()?.value() as? String)?.length == getMaxLength()
        if (isMaxLengthSecurityCode) {
            return true
        }

        return false
    }

    private fun getMinLength(): Int {
        return brand?.getMinSecurityCodeLength() ?: DEFAULT_SECURITY_CODE_LENGTH
    }

    private fun getMaxLength(): Int {
        return brand?.getMaxSecurityCodeLength() ?: DEFAULT_SECURITY_CODE_LENGTH
    }

    companion object {

        private const val DEFAULT_SECURITY_CODE_LENGTH = 3
    }

    /**
     * @param brand [CardBrand] The brand providing the min and max security code values
     * @suppress
     */
    fun setCardBrand(brand: CardBrand?) {
        this.brand = brand
    }

    fun setBrand(brand: CardBrand?) = setCardBrand(brand)
}
