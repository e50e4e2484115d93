package o

import analytics.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import common.CredentialField
import common.LoginError
import kotlinx.coroutines.flow.combine

/** A form's view model: each field is checked on sending, and its error (or none) goes to the form. */
abstract class BaseFormViewModel(analytics: AnalyticsTracker, features: FeatureRepository) : BaseViewModel(analytics, features) {
    private val fieldErrors = MutableLiveData<LoginError>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    fun loginErrors(): LiveData<LoginError> = fieldErrors

    protected fun showFormError(@StringRes messageRes: Int) = fieldErrors.postValue(LoginError.General(messageRes))

    /** A blank value fails; either way the field's error is set (or cleared). Called on the main thread. */
    protected fun validateField(field: CredentialField, value: String, @StringRes errorRes: Int): Boolean {
        val valid = value.isNotBlank()
        fieldErrors.value = LoginError.Field(field, errorRes.takeUnless { valid })
        return valid
    }
}
