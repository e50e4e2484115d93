package o

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

/**
 * The analytics consent: kept under "ANALYTICS" ("true"/"false"; none yet counts as given).
 */
class AnalyticsViewModel(
    private val preferences: SharedPreferences,
    analytics: AnalyticsTracker,
    features: FeatureRepository,
) : BaseViewModel(analytics, features) {

    private val enabled = MutableLiveData(preferences.getString(KEY, "").let { it == "true" || it.isNullOrEmpty() })

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    fun analyticsEnabled(): LiveData<Boolean> = enabled

    fun setAnalyticsEnabled(value: Boolean) {
        preferences.edit().putString(KEY, if (value) "true" else "false").apply()
        // Only a change is handed on, so the switch that set it is not set again.
        if (enabled.value != value) enabled.value = value
    }

    private companion object {
        const val KEY = "ANALYTICS"
    }
}
