package o

class OrderPreferencesLoader(@JvmField val repository: OrderRepository) : MapsInitializer.Renderer<Boolean> {

    override suspend fun onGetStatsCompleted(enabled: Boolean): List<ToggleState> {
        // When not forced, the repository decides whether onboarding applies at all
        if (enabled || repository.isOnboardingEnabled()) {
            val onboarding = repository.loadOnboardingMetadata()
            // Missing metadata gives an empty list, and then order preferences are never loaded.
            return onboarding?.toggleStates(repository.loadOrderPreferences()).orEmpty()
        }
        return emptyList()
    }
}
