package common

import android.content.Context
import com.jaldara.emea.order_kmm.data.vo.OnboardingOptionDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.toDtoTranslation
import com.jaldara.uk.R
import java.util.Locale
import o.OrderDataRepository
import repository.QueryApi

/**
 * The device's own settings the start reads: whether the onboarding is done, the choices made in
 * it, and the usage-reporting consent. Keys as the app's preferences repository writes them
 * ("onboarding" is "V1" once done; "ANALYTICS" unset counts as consent). The milk chosen is also
 * the member's order preference (products open with it).
 */
class OnboardingPreferences(
    private val context: Context,
    private val orders: () -> OrderDataRepository,
    private val menu: () -> QueryApi,
) : OnboardingRepository {
    private val preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun isOnboardingDone(): Boolean = preferences.getString("onboarding", null) == "V1"

    fun isAnalyticsEnabled(): Boolean = preferences.getString("ANALYTICS", "").let { it == "true" || it.isNullOrEmpty() }

    /** The pages: the menu's drink-preference choices (none when its onboarding data can't be fetched), then the location permission. */
    override suspend fun pages(): List<OnboardingPage> {
        val choices = runCatching {
            val data = menu().getMenuMetadata(RegionSettings(context).marketCode(), Locale.getDefault().language)
            listOf(choice("milk", R.string.onboarding_milk_title, data.milkChoices), choice("bean", R.string.onboarding_bean_title, data.beans))
                .filter { it.options.isNotEmpty() }
        }.getOrDefault(emptyList())
        return choices + OnboardingPage.Location(granted = false)
    }

    /** A choice page: its options in their sort order, each saved under its sku; the saved one is selected. */
    private fun choice(kind: String, title: Int, options: Map<String, OnboardingOptionDTO>): OnboardingPage.Choice {
        val saved = preferences.getString("onboarding_$kind", null)
        return OnboardingPage.Choice(kind, context.getString(title), options.entries.sortedBy { it.value.sortOrder }.map { (key, option) ->
            OnboardingPage.Option(option.sku, option.translations.toDtoTranslation(key).translation(), option.sku == saved)
        })
    }

    override suspend fun saveChoice(kind: String, optionId: String) {
        preferences.edit().putString("onboarding_$kind", optionId).apply()
        if (kind == "milk") orders().savePreferences(OrderPreferencesDTO(milk = optionId))
    }

    override fun complete() {
        preferences.edit().putString("onboarding", "V1").apply()
    }
}
