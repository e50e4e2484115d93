package o

/** The pay tab's callbacks to the cards tab around it. */
interface PayFragmentListener {
    fun onActionIconClicked()
}

/** The card carousel's callback to the cards tab (the rewards button). */
interface ScanAndPayCallback {
    fun onDismiss2()
}

/** The scan-only page's callback to the cards tab (its primary button). */
interface ScanOnlyListener {
    fun onDismiss2()
}
