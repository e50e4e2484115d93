package shared

/** The pay tab the main screen asks the cards tab to open with (one type with o.PayMode). */
typealias PayScreen = o.PayMode

/** The payment-methods screen to open (one type with o.PaymentScreen). */
typealias PaymentScreen = o.PaymentScreen
