package card

import kotlinx.coroutines.flow.combine

class CardSnapshotProvider(
    config: CardRepositoryConfig,
    settings: SettingsSource
) : CardFlowBase(config, settings) {

    /**
     * Combines the two base flows into a single [Snapshot].
     */
    private val balanceState: Holder<Snapshot> = holdFlow(
        combine(statsFlow(), cardFlow()) { freshTab, cardTab -> Snapshot(freshTab, cardTab) }
    )

    /**
     * Always returns the holder built at construction, so callers share one combined snapshot.
     */
    override fun snapshot(): Holder<Snapshot> = balanceState
}
