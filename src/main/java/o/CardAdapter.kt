package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jaldara.emea.base_kmm.data.vo.Card

class CardAdapter (private val onCardClick: (Card) -> Unit,
             private val onShareClick: (Card) -> Unit,
  private val showBarcode: () -> Unit,
              private  val onMenuClick: (Card) -> Unit) :
ListAdapter<Card, CardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
                /**
                 * Rows are matched by cardId, so a card keeping its id counts as the same row even
                 * if its fields change.
                 */
                override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
                    return oldItem.cardId == newItem.cardId
                }

                /**
                 * Uses Card's equals; false makes the matched row rebind.
                 */
                override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
                    return oldItem == newItem
                }

                /**
                 * The default returns null, so changed rows get a full rebind with no payload.
                 */
                override fun getChangePayload(oldItem: Card, newItem: Card): Any? {
                    return super.getChangePayload(oldItem, newItem)
                }
            }
        ){
    // One value shared by all rows; setPosition triggers no rebind, so only rows bound afterwards
    // see it.
    private var position : Int = 0
        private var greeting = "Welcome"
        get() = field

    public override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindCard(holder, position)
    }

    public override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return createHolder(parent, viewType)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

        fun createHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Not attached here because RecyclerView attaches the item view itself.
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding, onCardClick, onShareClick, showBarcode, onMenuClick)
    }

    fun bindCard(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position), this.position, greeting)
    }

    fun updateCards(cards: List<Card>?, greeting: String) {
        val newSize = cards?.size
        val currentSize = currentList.size
        var sameSize = false

        // Only a non-null list of the same size as the current one is copied here
        if (newSize == currentSize) {
            sameSize = true
        }

        val cardList = if (sameSize) {
            cards?.toList()
        } else {
            cards
        }
        // Set before submitList so rows bound by this update get the new greeting; rows the diff
        // finds unchanged keep the old one.
        this.greeting = greeting
        // Null clears the adapter: 3 current cards and null give an empty list, while 4 new cards
        // are copied only here.
        val newList = if (cardList != null) {
            cardList.toList()
        } else {
            null
        }
        submitList(newList)
    }
}
