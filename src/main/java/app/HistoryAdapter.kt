/*
 * Shows history entries in a RecyclerView and fills each row from the attribute set paired with
 * its entry. After the rows it adds one footer row whose text follows the current UI state. Items
 * and state are set separately, and each setter redraws the whole list. View type 0 rows come from
 * the item list, type 1 is the footer, and a tap hands the row's entry to the callback.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.uk.R
import common.HistoryEntry
import common.HistoryUiState

/**
 * The history rows, and below them a line while more is loading or when loading failed. A tap on a
 * row hands its entry on.
 */
class HistoryAdapter(private val context: Context, private val onSelected: (HistoryEntry) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Pair<HistoryAttributeSet, HistoryEntry>>? = null
    private var state: HistoryUiState? = null

    /**
     * Only Loading and Failed give a footer text; any other state or a null state gives no footer
     * row.
     */
    private val footer: Int? get() = when (state) {
        is HistoryUiState.Loading -> R.string.history_loading
        is HistoryUiState.Failed -> R.string.history_failed
        else -> null
    }

    /**
     * For example, 3 items while Loading gives 4 rows, with the footer at position 3.
     */
    override fun getItemCount(): Int = (items?.size ?: 0) + if (footer != null) 1 else 0

    /**
     * Any position past the items gets type 1, even when items is null.
     */
    override fun getItemViewType(position: Int) = if (position < (items?.size ?: 0)) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_history else R.layout.item_history_footer
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = items?.getOrNull(position)
        if (item == null) {
            // The footer layout's root view is cast to TextView, so that layout needs a TextView
            // as its root.
            footer?.let { (view as TextView).setText(it) }
            return
        }
        val attributes = item.first
        // A drawable resource of -1 marks no icon, and the image is then left unset.
        if (attributes.drawableResource != -1) view.findViewById<ImageView>(R.id.historyIcon).setImageResource(attributes.drawableResource)
        view.findViewById<TextView>(R.id.historyTitle).text = attributes.itemDescription
        // An empty nickname is dropped, so supplemental "X" with nickname "" shows just "X".
        view.findViewById<TextView>(R.id.historySubtitle).text =
            listOfNotNull(attributes.supplemental, attributes.cardNickname.ifEmpty { null }).joinToString(" · ")
        view.findViewById<TextView>(R.id.historyAmount).text = amountText(attributes)
        // The position is read when the tap happens, because it can shift after binding.
        view.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    private fun amountText(attributes: HistoryAttributeSet): String = when {
        // In stars mode, null or zero stars give an empty string, and 12.7 stars show as "12"
        // because toInt truncates.
        attributes.hideDollarAmount -> attributes.starsAmount?.takeIf { it != 0f }?.let {
            context.getString(if (attributes.showPlus) R.string.history_stars_plus else R.string.history_stars, it.toInt().toString())
        }.orEmpty()
        else -> context.getString(if (attributes.showPlus) R.string.history_amount_plus else R.string.history_amount, attributes.transactionAmount ?: 0.0)
    }

    fun setItems(items: List<Pair<HistoryAttributeSet, HistoryEntry>>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun showState(state: HistoryUiState) {
        this.state = state
        notifyDataSetChanged()
    }

    fun onItemClick(position: Int) {
        // The footer position, or one out of range such as -1, does nothing.
        items?.getOrNull(position)?.second?.let { onSelected(it) }
    }
}
