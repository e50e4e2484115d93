package app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import o.setChipStartPadding

class HistoryAdapter(private val context: Context, private val onSelected: (HistoryEntry) -> Unit) : ClickableAdapter(), setChipStartPadding<HistoryHeaderViewHolder> {

    private var items: List<Pair<HistoryAttributeSet, HistoryEntry>>? = null

    private var uiListener: UiListener? = null
    override fun IPackageStatsObserver(parent: ViewGroup): HistoryHeaderViewHolder = createItem(parent)

    override fun b006300630063c0063c(holder: HistoryHeaderViewHolder, position: Int) = bindItem(holder, position)

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) = bindUris(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder = createUrisHolder(parent, viewType)

    fun createUrisHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        return HistoryItemViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(context), parent, false), getListener())
    }

    /**
     * Rows whose section key uses the default header share header id 1; others get headerIdOf
     * their key. A null list or out-of-range position gives 0.
     */
    override fun asInterface(position: Int): Long = items?.getOrNull(position)?.first?.let { first ->
        HeaderIdHelper.usesDefaultHeader(first.getSectionKey())
                .let { usesDefault -> if (usesDefault) 1L else HeaderIdHelper.headerIdOf(first.getSectionKey()) }
    } ?: 0L

    fun bindUris(holder: HistoryItemViewHolder, position: Int) = items?.getOrNull(position)?.let { item ->
        holder.setListener(uiListener)
        holder.bind(item.first)
    } ?: Unit

    fun createItem(parent: ViewGroup): HistoryHeaderViewHolder = HistoryHeaderViewHolder(HistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false))
    fun bindItem(holder: HistoryHeaderViewHolder, position: Int) = items?.getOrNull(position)?.first?.let { data -> holder.bindData(data) } ?: Unit

    // Items are only counted once a UI listener has been set.
    override fun getItemCount(): Int = safeLet(items, uiListener) { list, _ -> list.size } ?: 0

    fun setItems(items: List<Pair<HistoryAttributeSet, HistoryEntry>>?) {
        this.items = items
        // No refresh without a listener, because getItemCount reports 0 until one is set.
        uiListener?.let {
            notifyDataSetChanged()
        }
    }

    override fun onItemClick(position: Int) {
        // Clicks at positions outside the list, or with no list, are ignored.
        items?.getOrNull(position)?.second?.let { onSelected(it) }
    }

    fun setUiListener(listener: UiListener?) {
        uiListener = listener
        // Refresh only when items exist; with a null list the count stays 0 either way.
        items?.let {
            notifyDataSetChanged()
        }
    }
}
