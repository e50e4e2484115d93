package app

/** Where the card use cases report their analytics events (card_physical_added, card_digital_added, ...). */
fun interface Analytics {
    fun trackEvent(event: String)
}
