package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jaldara.emea.base_kmm.data.vo.Card

class Marker (private val onCardClick: (Card) -> Unit,
             private val onShareClick: (Card) -> Unit,
  private val showBarcode: () -> Unit,
              private  val onMenuClick: (Card) -> Unit) :
ListAdapter<Card, CardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
                /**
                 * Items are matched by cardId, so a card whose other fields change is treated as
                 * the same row and updated in place.
                 */
                override fun areItemsTheSame(o1: Card, o2: Card): Boolean {
                    val cardId = o1.cardId
                    val cardId2 = o2.cardId
                    val areEqual = cardId == cardId2
                    return areEqual
                }

                override fun areContentsTheSame(o1: Card, o2: Card): Boolean {
                    val areEqual = o1 == o2
                    return areEqual
                }

                /**
                 * The default returns null, so every changed card gets a full rebind with no
                 * partial payload.
                 */
                override fun getChangePayload(o1: Card, o2: Card): Any? {
                    val changePayload = super.getChangePayload(o1, o2)
                    return changePayload
                }
            }
        ){
    // Shared by every row and set without a notify, so a new value only shows as rows are next
    // bound.
    private var position : Int = 0
        private var greeting = "Welcome"
        get() = field

    public override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindCard(holder, position)
    }

    public override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val createHolder = createHolder(parent, viewType)
        return createHolder
    }

    fun setPosition(position: Int) {
        this.position = position
    }

        fun createHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToRoot must stay false because RecyclerView adds the item view itself.
        val inflate = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = CardViewHolder(inflate, onCardClick, onShareClick, showBarcode, onMenuClick)
        return viewHolder
    }

    fun bindCard(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position), this.position, greeting)
    }

    fun updateCards(cards: List<Card>?, greeting: String) {
        val size = cards?.size
        val size2 = currentList.size
        var i = false

        // Only a non-null list of the same size as the current one is copied here
        if (size == size2) {
            i = true
        }

        val cardList = if (i) {
            cards?.toList()
        } else {
            cards
        }
        // Set before submitting so rows rebound by the diff use the new greeting.
        this.greeting = greeting
        // Always a fresh copy, since ListAdapter skips diffing when handed the same list instance;
        // null clears the list.
        val newList = if (cardList != null) {
            cardList.toList()
        } else {
            null
        }
        submitList(newList)
    }
}
