package common

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine
import o.EventLiveData

/** A page of the onboarding: a choice of a drink preference, or the location permission. */
sealed class OnboardingPage {
    data class Choice(val kind: String, val title: String, val options: List<Option>) : OnboardingPage()

    data class Location(val granted: Boolean) : OnboardingPage()

    data class Option(val id: String, val label: String, val selected: Boolean = false)
}

/** Where the onboarding's pages come from and where its answers go. */
interface OnboardingRepository {
    suspend fun pages(): List<OnboardingPage>

    suspend fun saveChoice(kind: String, optionId: String)

    fun complete()
}

/** Links the onboarding's pages may open (none of the pages has one yet). */
object OnboardingItems {
    fun destinationOf(page: OnboardingPage): android.content.Intent? = null
}

/**
 * The onboarding: its pages, the choices made on them, and the end (skipped or finished), after
 * which the main screen opens, or the caller gets back when the preferences were being changed.
 */
class OnboardingViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val repository: OnboardingRepository,
) : BaseViewModel(analytics, features) {
    private val items = MutableLiveData<List<OnboardingPage>>()
    private val filteredItems = MutableLiveData<List<OnboardingPage>>()
    private val closeEvent = EventLiveData<Unit>()
    private var selectedPage = 0

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    init {
        launchWithProgress {
            val all = repository.pages()
            items.postValue(all)
            filteredItems.postValue(all.filterIsInstance<OnboardingPage.Choice>())
        }
    }

    fun getItemsLiveData(): LiveData<List<OnboardingPage>> = items

    /** The pages shown when the preferences are changed later: the choices only. */
    fun getFilteredItemsLiveData(): LiveData<List<OnboardingPage>> = filteredItems

    fun getCloseEvent(): LiveData<Unit> = closeEvent

    /** A milk was chosen. */
    fun chooseMilk(optionId: String) = choose("milk", optionId)

    /** A bean was chosen. */
    fun chooseBean(optionId: String) = choose("bean", optionId)

    /** Saves the choice and shows it as the selected option of its page. */
    private fun choose(kind: String, optionId: String) {
        launch(silent = true) { repository.saveChoice(kind, optionId) }
        val mark = { page: OnboardingPage -> if (page is OnboardingPage.Choice && page.kind == kind) page.copy(options = page.options.map { it.copy(selected = it.id == optionId) }) else page }
        items.value = items.value?.map(mark)
        filteredItems.value = filteredItems.value?.map(mark)
    }

    fun selectItem(position: Int) {
        selectedPage = position
    }

    fun onLocationPermissionResult(granted: Boolean) {
        items.value = items.value?.map { if (it is OnboardingPage.Location) OnboardingPage.Location(granted) else it }
    }

    fun skipOnboarding(reconfiguration: Boolean) = finishOnboarding(reconfiguration)

    fun finishOnboarding(reconfiguration: Boolean) {
        if (!reconfiguration) repository.complete()
        closeEvent.post(Unit)
    }
}
