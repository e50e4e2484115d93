package o

/** Which pay tab to show first when the cards tab opens. */
sealed class PayMode {
    object Default : PayMode()
    object ScanAndPay : PayMode()
    object ScanOnly : PayMode()
    object NoCards : PayMode()
}
