/*
 * Turns a fixed list of CardListItem values into rows. Each item's subclass picks a view type, and
 * that type goes to itemFactory along with listener to build the holder. Binding then hands the
 * item at that position to the holder's bind.
 */
package app

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CardListAdapter(private val items: List<CardListItem>,
                  private val itemFactory: ViewHolderFactory,
                  private val listener: Listener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder this adapter creates comes from createHolder, which
        // returns BindableViewHolder<CardListItem>.
        bindHolder(holder as BindableViewHolder<CardListItem>, position)
    }

    /**
     * The when covers each CardListItem subclass, and the Int it yields is the viewType that
     * createHolder later passes to itemFactory.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is CardListItem.Header -> HeaderViewHolder.Companion.viewType()
        is CardListItem.Card -> CardViewHolder.Companion.viewType()
        is CardListItem.Action -> ActionViewHolder.Companion.viewType()
        is CardListItem.onNoCardsDetected -> NoCardsViewHolder.Companion.viewType()
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<CardListItem> {
        return itemFactory.onCreateViewHolder(parent, viewType, listener)
    }

    fun bindHolder(container: BindableViewHolder<CardListItem>, position: Int) = container.bind(items[position])

    interface Listener {
        fun onCardSelected(payment: PaymentCard)
    }
}
