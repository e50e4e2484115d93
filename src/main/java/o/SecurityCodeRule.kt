package o

class SecurityCodeRule /* constructor */(registrar: InputField) : ValidationRule(registrar) {

    private var interceptor: CardBrand? = null

    override fun isValid(): Boolean {
        // Empty input passes. A null registrar or a non-String value fails every check below.
        val isEmptySecurityCode = (registrar()?.value() as? String)?.isEmpty() == true
        if (isEmptySecurityCode) {
            return true
        }

        // Only exactly the min or max length passes: with 3 and 5, four characters fail. Digits
        // are not checked.
        val isMinLengthSecurityCode = (registrar()?.value() as? String)?.length == getMinLength()
        if (isMinLengthSecurityCode) {
            return true
        }

        val isMaxLengthSecurityCode = (registrar()?.value() as? String)?.length == getMaxLength()
        if (isMaxLengthSecurityCode) {
            return true
        }

        return false
    }

    private fun getMinLength(): Int {
        return interceptor?.getMinSecurityCodeLength() ?: DEFAULT_SECURITY_CODE_LENGTH
    }

    private fun getMaxLength(): Int {
        return interceptor?.getMaxSecurityCodeLength() ?: DEFAULT_SECURITY_CODE_LENGTH
    }

    companion object {

        private const val DEFAULT_SECURITY_CODE_LENGTH = 3
    }

    /**
     * @param interceptor [CardBrand] The brand providing the min and max security code values
     * @suppress
     */
    fun setInterceptor(interceptor: CardBrand?) {
        this.interceptor = interceptor
    }

    fun setBrand(brand: CardBrand?) = setInterceptor(brand)
}
