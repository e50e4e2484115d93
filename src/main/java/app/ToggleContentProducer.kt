package app

/**
 * Produces the toggle items, or nothing when the flag was set.
 * The flag is cleared on every call.
 */
class ToggleContentProducer(
    private val target: StatusFlag,
    private val repository: PartnerRepository
) : ContentPipeline.Producer<Unit, List<ToggleState>> {

    override suspend fun render(input: Unit): List<ToggleState> {
        val isChecked = target.isSet()
        // Cleared before returning, so a set flag suppresses only one render.
        target.clear()
        if (isChecked) return emptyList()

        // A missing session or label gives empty text.
        return listOf(
            ToggleState.Item.Text(
                text = repository.getStoredProfile()?.label() ?: ""
            ),
            ToggleState.Item.Pending(),
            ToggleState.Item.Flagged()
        )
    }
}
