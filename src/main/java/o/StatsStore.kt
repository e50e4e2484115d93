package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class StatsStore {
    /**
     * Filled from the inbox at creation and rebuilt whenever the inbox reports a change.
     */
    private val stats = MutableStateFlow<List<InboxItem>>(emptyList())

    init {
        // Rebuild the list every time the inbox reports a change
        DatabaseHolder.dataSource().inbox().addListener { refreshStats() }
        refreshStats()
    }

    fun getStats(): Flow<List<InboxItem>> = stats

    private fun refreshStats() {
        val results = DatabaseHolder.dataSource()
            .inbox()
            .messages()
            .map { rawStat -> rawStat.toRawStat() }
        // Swaps in the whole rebuilt list, so collectors get a full snapshot.
        stats.value = results
    }

    private fun InboxMessage.toRawStat(): InboxItem {
        val outer = payload()
        val fid = outer.getFid()
        val icons =
            fid
                ?.takeIf { it.hasKey("icons") }
                ?.getValue("icons")
                ?.getFid()
        // If the icons or list_icon key is missing, listIcon falls back to an empty string below.
        val listIcon = icons?.takeIf { it.hasKey("list_icon") }?.getValue("list_icon")?.asString()

        return InboxItem(
            variantId = id(),
            title = title(),
            sentDate = sentDate().time,
            listIcon = listIcon ?: "",
        )
    }

    companion object
}
