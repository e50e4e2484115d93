package o

/** The payment-methods screen to open. */
enum class PaymentScreen { OVERVIEW, ADD_PAYMENT_METHOD, BILLING_ADDRESS }
