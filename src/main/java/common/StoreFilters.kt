/*
 * Describes the store filter options and the dialog that lists them as check boxes. FeatureFilter
 * pairs a feature code with a label, taken either from a string resource or, for filters built
 * from a StoreFilter, from plain text. FilterAdapter writes each check box toggle straight into
 * its CardItem, so the cards list holds the current selection. DialogStoreFiltersBinding looks up
 * the dialog's recyclers and buttons in a view that has already been inflated.
 */
package common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.uk.R

/** A filter the stores can be narrowed by: a feature code and its label (a string id, or -1 and a text). */
class FeatureFilter(val featureCode: String?, val labelId: Int, val labelString: String?) {
    companion object {
        val OPEN_247 = FeatureFilter("OPEN_247", R.string.filter_open_247, null)
        val OPEN_NOW = FeatureFilter("OPEN_NOW", R.string.filter_open_now, null)

        /**
         * A labelId of -1 means there is no string resource, so the label comes from filter.name
         * in labelString.
         */
        fun fromStoreFilter(filter: StoreFilter) = FeatureFilter(filter.code, -1, filter.name)
    }
}

/** A checkable filter card. */
class CardItem(val label: String, val featureCode: String?, var isChecked: Boolean) {
    companion object {
        fun create(label: String, featureCode: String?, checked: Boolean) = CardItem(label, featureCode, checked)
    }
}

/** Filter cards as check boxes. */
class FilterAdapter(private val context: Context, private val cards: List<CardItem>) :
    RecyclerView.Adapter<FilterAdapter.Card>() {

    /** Unchecks every card. */
    fun release() {
        // This changes the shared CardItem objects themselves; notifyDataSetChanged then redraws
        // every row so the boxes show the cleared state.
        cards.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    /**
     * The row is a bare CheckBox built in code, so no layout is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Card(CheckBox(context))

    override fun onBindViewHolder(holder: Card, position: Int) {
        val card = cards[position]
        // The listener is removed first because the holder may be recycled. Setting isChecked
        // below would otherwise fire the previous card's listener and copy this card's state into
        // that other card.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = card.label
        holder.box.isChecked = card.isChecked
        // The lambda captures this position's card, so each toggle updates only that card.
        holder.box.setOnCheckedChangeListener { _, checked -> card.isChecked = checked }
    }

    class Card(val box: CheckBox) : RecyclerView.ViewHolder(box)
}

/** Views of dialog_store_filters. */
class DialogStoreFiltersBinding private constructor(
    private val rootView: View,
    val cardsRecycler: RecyclerView,
    val filtersRecycler: RecyclerView,
    val resetButton: Button,
    val applyButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each id must exist in the view passed in.
         */
        fun bind(view: View) = DialogStoreFiltersBinding(
            view,
            view.findViewById(R.id.cardsRecycler),
            view.findViewById(R.id.filtersRecycler),
            view.findViewById(R.id.resetButton),
            view.findViewById(R.id.applyButton),
        )
    }
}
