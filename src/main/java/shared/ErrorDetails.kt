/*
 * Drives the error-details dialog. loadDetails shows Loading at once, then resolves the error's
 * links through ErrorLinksSource in the view model's scope and posts either the found details as
 * Success or Dismiss. ErrorDetailsViewFactory then turns the Success content into a plain text
 * view.
 */
package shared

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorDetails
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import kotlinx.coroutines.launch

/** Looks up the details an error's links point to (null when there are none). */
fun interface ErrorLinksSource {
    suspend fun resolveErrorLinks(links: StarbucksErrorLinks): StarbucksErrorDetails?
}

/** What the error-details dialog shows. */
sealed class ErrorDetailsItem {
    class Content(val details: StarbucksErrorDetails) : ErrorDetailsItem()
}

sealed class ErrorDetailsUiState {
    object Loading : ErrorDetailsUiState()

    class Success(private val item: ErrorDetailsItem?) : ErrorDetailsUiState() {
        fun details(): ErrorDetailsItem? = item
    }

    object Dismiss : ErrorDetailsUiState()
}

/** Loads the details behind an error's links; without any, the dialog closes. */
class ErrorDetailsViewModel(private val source: ErrorLinksSource) : ViewModel() {
    private val state = MutableLiveData<ErrorDetailsUiState>()

    fun uiState(): LiveData<ErrorDetailsUiState> = state

    fun loadDetails(links: StarbucksErrorLinks) {
        // Set before the coroutine starts, so observers see Loading straight away; assigning value
        // on a MutableLiveData has to happen on the main thread.
        state.value = ErrorDetailsUiState.Loading
        viewModelScope.launch {
            // Any exception thrown by the lookup is caught by runCatching and treated like a null
            // result, so a failure and missing details both end in Dismiss.
            val details = runCatching { source.resolveErrorLinks(links) }.getOrNull()
            state.value = details?.let { ErrorDetailsUiState.Success(ErrorDetailsItem.Content(it)) } ?: ErrorDetailsUiState.Dismiss
        }
    }
}

/** Builds the view of an error's details. */
object ErrorDetailsViewFactory {
    fun createView(context: Context, content: ErrorDetailsItem.Content): View = TextView(context).apply {
        // Builds one line for each field that is present, dropping nulls. The amount line puts the
        // amount and the currency together with a space between them, and a null currency leaves
        // an empty string after that space.
        text = when (val details = content.details) {
            is StarbucksErrorDetails.PaymentErrorDetails -> listOfNotNull(
                details.type.name,
                details.status.name,
                details.amount?.let { "$it ${details.currency.orEmpty()}" },
                details.reference,
                details.storeName,
            ).joinToString("\n")
        }
    }
}
