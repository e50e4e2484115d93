package common

import android.content.Context

/**
 * The device's own settings the start reads: whether the onboarding is done, the choices made in
 * it, and the usage-reporting consent. Keys as the app's preferences repository writes them
 * ("onboarding" is "V1" once done; "ANALYTICS" unset counts as consent).
 */
class OnboardingPreferences(context: Context) : OnboardingRepository {
    private val preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun isOnboardingDone(): Boolean = preferences.getString("onboarding", null) == "V1"

    fun isAnalyticsEnabled(): Boolean = preferences.getString("ANALYTICS", "").let { it == "true" || it.isNullOrEmpty() }

    /** The pages: the location permission (the drink-preference pages come with the menu's onboarding data). */
    override suspend fun pages(): List<OnboardingPage> = listOf(OnboardingPage.Location(granted = false))

    override fun saveChoice(kind: String, optionId: String) {
        preferences.edit().putString("onboarding_$kind", optionId).apply()
    }

    override fun complete() {
        preferences.edit().putString("onboarding", "V1").apply()
    }
}
