package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Exposes the screen state and the item list of a note.
 */
class PanoramaSession(
    private val streams: PanoramaStreams,
    private val compass: PanoramaCompass,
    applyRotation: ViewModelEnvironment,
    storeAbilityDelegate: ErrorReporter,
) : BaseViewModel(applyRotation, storeAbilityDelegate) {

    /** Screen state built from the two base flows. */
    override val pages: StateSource<ScreenState> = toPages(
        combine(gesturesFlow(), errorEvents()) { ring, icon ->
            ScreenState(ring, icon)
        }
    )

    private val pagesFlow = MutableStateFlow<List<ReceiptItem>>(emptyList())
    val listPages: StateSource<List<ReceiptItem>> = toPages(pagesFlow)

    fun loadPages(id: String): Job = launchWithProgress {
        // A list that already holds a non-empty text item is shown as it is
        val cached = streams.fetchItems(id)
        val cachedText = cached.firstOrNull { it is ReceiptItem.Text } as ReceiptItem.Text?
        if (cachedText != null && cachedText.text.isNotEmpty()) {
            pagesFlow.value = cached
            return@launchWithProgress
        }
        // Otherwise refresh first, then load the list again
        compass.collectStats(Unit)
        pagesFlow.value = streams.fetchItems(id)
    }
}
