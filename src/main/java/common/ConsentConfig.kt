package common

/** Whether the market asks for the general and the personalised email consents apart, or as one. */
class ConsentConfig(private val separateConsents: Boolean) {
    fun hasSeparateConsents(): Boolean = separateConsents
}
