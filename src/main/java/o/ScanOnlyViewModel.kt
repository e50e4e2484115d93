/*
 * Derives the member code from the stored cards and remembers the latest code so that observeId
 * can hand it out.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.CardRepository
import kotlinx.coroutines.flow.map

/** The scan-only tab: the member code (the primary card's number) drawn as a QR code. */
class ScanOnlyViewModel(cards: CardRepository) : ViewModel() {
    private var code: String? = null

    /**
     * Takes the card whose isPrimary is true, otherwise the first card. An empty list gives null.
     * The result is also stored in code.
     */
    private val codes: LiveData<String?> = cards.observeCards().map { list ->
        (list.firstOrNull { it.isPrimary == true } ?: list.firstOrNull())?.cardNumber.also { code = it }
    }.asLiveData()

    /**
     * Emits 0 for every card list.
     */
    private val cash: LiveData<Int> = cards.observeCards().map { 0 }.asLiveData()

    fun codeUpdates(): LiveData<String?> = codes

    fun cashUpdates(): LiveData<Int> = cash

    /**
     * Calls onId only when a non-empty code has already been computed. Otherwise it does nothing.
     */
    fun observeId(onId: (String) -> Unit) {
        code?.takeIf { it.isNotEmpty() }?.let(onId)
    }
}
