package o

/** Which payment-methods screen PaymentMethodsActivity opens with ("key_screen"). */
enum class PaymentScreen { OVERVIEW, ADD_PAYMENT_METHOD, BILLING_ADDRESS }

/** What the payment-methods contract is launched with. */
typealias PaymentMethodsArgs = PaymentScreen
