package o

/**
 A PaymentMethod represents a payment method with its name
 and payment type.
 */

data class PaymentMethodOption(
    val name: String,
    val paymentType: String
) {
    /**
     * Labels the output PaymentMethod instead of the class name.
     */
    override fun toString(): String = "PaymentMethod(name=$name, paymentType=$paymentType)"

    /**
     * NotEmpty stores selectedIndex as given, with no range check against methods.
     */
    sealed class Selection {
        // There are payment methods available, one of them selected
        data class NotEmpty(val methods: List<PaymentMethodOption>, val selectedIndex: Int): Selection()
        // This represents that there are no payment methods
        object NoMethods : Selection()
    }
}
