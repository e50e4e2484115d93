package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import common.PersonalInfo
import common.RegionSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import java.util.Locale

/** A birthday without a year; the personal-info dialog shows the month first, then the day. */
data class Birthday(val day: Int, val month: Int) {
    fun firstValue(): Int = month

    fun secondValue(): Int = day
}

/**
 * The personal-info dialog's state: the signed-in user's name, e-mail and country, and the birthday,
 * which can be set once (then it is locked).
 */
class BirthdayStateHolder(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val profile: ProfileRemoteDataSource,
    private val region: RegionSettings,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    private val birthdayState = EventLiveData<Birthday?>()
    private val info = EventLiveData<PersonalInfo?>()
    private val status = EventLiveData<PersonalInfo.Status?>()
    private val close = EventLiveData<Unit>()
    private val error = EventLiveData<Boolean>()

    init {
        loadPersonalInfo()
    }

    fun birthday(): LiveData<Birthday?> = birthdayState

    fun personalInfo(): LiveData<PersonalInfo?> = info

    fun birthdayStatus(): LiveData<PersonalInfo.Status?> = status

    fun closeEvent(): LiveData<Unit> = close

    fun errorEvent(): LiveData<Boolean> = error

    fun saveBirthday(day: Int, month: Int): Job = updateBirthday(day, month)

    /** Saves the birthday; a day or month out of range is refused as the backend would. */
    fun updateBirthday(birthDay: Int, birthMonth: Int): Job = launchWithProgress(errorCall = { error.update(true); null }) {
        require(birthDay in 1..31 && birthMonth in 1..12) { "no birthday chosen" }
        profile.updateBirthday(BirthdayRequest(birthDay, birthMonth))
        logAnalyticsEvent(AnalyticsEvent("personal_info_birthday_saved"))
        birthdayState.update(Birthday(birthDay, birthMonth))
        status.update(PersonalInfo.Status.SET)
        close.update(Unit)
    }

    private fun loadPersonalInfo() {
        launch {
            val user = profile.getUser()
            val country = Locale("", region.marketCode()).displayCountry
            info.update(PersonalInfo(country, "${user.firstName} ${user.lastName}".trim(), user.email.orEmpty()))
            // 0 (or less) is the backend's "not set".
            val day = user.birthDay?.takeIf { it > 0 }
            val month = user.birthMonth?.takeIf { it > 0 }
            if (day != null && month != null) {
                birthdayState.update(Birthday(day, month))
                status.update(PersonalInfo.Status.SET)
            } else {
                status.update(PersonalInfo.Status.NOT_SET)
            }
        }
    }
}
