package common

/** The register form's fields that a validation error points at. */
enum class CardField { CARD_NUMBER, CARD_PIN }
