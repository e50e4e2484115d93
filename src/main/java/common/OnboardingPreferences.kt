package common

import android.content.Context
import com.jaldara.emea.order_kmm.data.vo.toDtoTranslation
import com.jaldara.uk.R
import java.util.Locale
import repository.QueryApi

/**
 * The device's own settings the start reads: whether the onboarding is done, the choices made in
 * it, and the usage-reporting consent. Keys as the app's preferences repository writes them
 * ("onboarding" is "V1" once done; "ANALYTICS" unset counts as consent).
 */
class OnboardingPreferences(private val context: Context, private val menu: () -> QueryApi) : OnboardingRepository {
    private val preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun isOnboardingDone(): Boolean = preferences.getString("onboarding", null) == "V1"

    fun isAnalyticsEnabled(): Boolean = preferences.getString("ANALYTICS", "").let { it == "true" || it.isNullOrEmpty() }

    /** The pages: the menu's drink-preference choices (none when its onboarding data can't be fetched), then the location permission. */
    override suspend fun pages(): List<OnboardingPage> = runCatching { menu().getMenuMetadata(Locale.getDefault().country.ifEmpty { "GB" }, Locale.getDefault().language) }
        .map { data -> listOf(Triple("milk", R.string.onboarding_milk_title, data.milkChoices), Triple("bean", R.string.onboarding_bean_title, data.beans)).map { (kind, title, options) ->
            OnboardingPage.Choice(kind, context.getString(title), options.entries.sortedBy { it.value.sortOrder }.map { OnboardingPage.Option(it.value.sku, it.value.translations.toDtoTranslation(it.key).translation()) })
        }.filter { it.options.isNotEmpty() } }.getOrDefault(emptyList()) + OnboardingPage.Location(granted = false)

    override fun saveChoice(kind: String, optionId: String) {
        preferences.edit().putString("onboarding_$kind", optionId).apply()
    }

    override fun complete() {
        preferences.edit().putString("onboarding", "V1").apply()
    }
}
