package model

// Details of a reward offer as the app shows them.
data class OfferDetails(val title: String)
