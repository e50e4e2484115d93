package o

/**
 * Submits the customer's order preferences when at least one of them is enabled.
 */
class PreferencesSubmitter(@JvmField val repository: AvailabilityRepository) : UseCases.UseCase<List<ToggleState>, Unit> {
    override suspend fun execute(states: List<ToggleState>) {
        // An empty list also returns here without calling the repository; otherwise every state,
        // disabled ones included, goes to the mapper.
        if (states.none { it is ToggleState.Enabled }) return
        repository.updatePreferences(PreferencesMapper.toDto(states))
    }
}
