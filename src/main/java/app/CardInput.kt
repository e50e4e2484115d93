package app

/** A physical card's number and PIN as typed on the register screen. */
data class CardInput(val cardNumber: String, val pin: String)
