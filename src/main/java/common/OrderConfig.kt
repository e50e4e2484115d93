package common

/** What a market lets members do with their previous orders and basket. */
class OrderConfig(
    private val reorderEnabled: Boolean = true,
    private val customiseEnabled: Boolean = true,
    private val notesEnabled: Boolean = false,
) {
    fun isReorderEnabled(): Boolean = reorderEnabled

    fun isCustomiseEnabled(): Boolean = customiseEnabled

    /** Whether a basket line can carry a note. */
    fun isNotesEnabled(): Boolean = notesEnabled
}
