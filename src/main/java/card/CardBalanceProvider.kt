package card

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Exposes the combined snapshot of the base flows and the balance state
 * of a card loaded through [repository].
 */
open class CardBalanceProvider(
    private val repository: CardRepository,
    config: CardRepositoryConfig,
    settings: SettingsSource
) : BaseCardProvider(config, settings) {

    /**
     * Combines the two base flows into a single [Snapshot].
     */
    private val snapshotHolder: Holder<Snapshot> = holdFlow(
        combine(statsFlow(), cardFlow()) { freshTab, cardTab -> Snapshot(freshTab, cardTab) }
    )
    
    // Stays null until the first load starts.
    private val mutableBalance = MutableStateFlow<CardState?>(null)

    override fun snapshot(): Holder<Snapshot> = snapshotHolder
    /**
     * Skips the initial null, so collectors first see Loading. Unlike snapshot(), this calls
     * holdFlow again on every call.
     */
    fun balance(): Holder<CardState> = holdFlow(mutableBalance.filterNotNull())

    /**
     * Loads the balance of [cardId], publishing the loading, loaded and error states.
     */
    fun loadCard(cardId: String) {
        // Every load, including a repeat, starts by publishing Loading. A failure publishes Error
        // and returns the same throwable unchanged.
        loadWith(
            onError = { it.also { mutableBalance.value = CardState.Error(it) } },
            block = {
                mutableBalance.value = CardState.Loading
                val card = repository.fetchBalance(cardId)
                mutableBalance.value = CardState.Loaded(card)
            }
        )
    }
}
