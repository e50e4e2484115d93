/*
 * Adapts a list of cart messages for a RecyclerView, diffing each submitted list by message key
 * and by equality. Each message subtype maps to a view type. The view type decides which holder is
 * inflated and which constructor callbacks it gets. Binding then passes the row's item straight to
 * that holder. isEditable reaches only the holder built for headers.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId

class PlaceLikelihood(
    private val onSelect: (CartProductId, Boolean) -> Unit,
    private val onItemRemoved: (CartProductId) -> Unit,
    private val onProductClick: (ProductId) -> Unit,
    private val onItemIncremented: (CartProductId) -> Unit,
    private val onOptionsClick: (ProductId, String, String) -> Unit,
    private val onItemNoteChanged: (CartProductId, String?) -> Unit,
    private val onDeliveryTypeChanged: (deliveryType: DeliveryTypeDTO) -> Unit,
    private val onQuantityChanged: (int:Int) -> Unit,
    private val onCheckedChanged: (isChecked:Boolean) -> Unit,
    private val onClearAll: () -> Unit,
    private val onWebsiteClick: (CartMessage.Note.Content, Boolean) -> WebsiteUri.Link?,
    private val onHeaderClick: () -> Unit,
    private val isEditable: Boolean
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * Rows match by message key; an item that is not a CartMessage throws
             * ClassCastException here, so lists may hold only CartMessage instances.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as CartMessage).key == (newItem as CartMessage).key
            }

            /**
             * Relies on equals, so a new instance with unchanged fields counts as unchanged only
             * if its type defines structural equality.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem

            /**
             * Defers to the default, which gives no payload, so a changed row is rebound in full.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? = super.getChangePayload(oldItem, newItem)
        }
    ) {

    // The when has no else, so it must cover every CartMessage subtype; a new subtype needs a
    // branch here and a matching case in inflateHolder.
    override fun getItemViewType(position: Int): Int =
        when (getItem(position) as CartMessage) {
            is CartMessage.Delivery -> ViewTypes.PERIOD
            is CartMessage.Header -> ViewTypes.WEEKDAY_TEXT
            is CartMessage.Footer -> ViewTypes.BUILDER
            is CartMessage.Empty -> ViewTypes.SPECIAL_DAYS
            is CartMessage.Item -> ViewTypes.HOURS_TYPE
            is CartMessage.TotalRow -> ViewTypes.HOURS
            is CartMessage.CouponRow -> ViewTypes.OPEN
            is CartMessage.Note -> ViewTypes.PERIOD_BUILDER
        }

    // The cast to ItemHolder holds because inflateHolder builds every holder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(
        holder as ItemHolder,
        position
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateHolder(parent, viewType)

    // Copies the list so each call passes a new instance, because ListAdapter skips diffing when
    // given the same list object again, and a caller's in-place edits would never reach the
    // screen.
    override fun submitList(list: List<Any>?) = super.submitList(list?.toList())

    fun inflateHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        with(LayoutInflater.from(parent.context)) {
            // A view type with no branch throws rather than returning an empty holder.
            when (viewType) {
                ViewTypes.PERIOD -> ItemHolder.PeriodHolder(
                    Period.inflate(this, parent, false), onHeaderClick
                )
                ViewTypes.BUILDER -> ItemHolder.BuilderHolder(
                    OrderTabsPagerAdapter.Builder.inflate(this, parent, false)
                )
                ViewTypes.WEEKDAY_TEXT -> ItemHolder.TextHolder(
                    WeekdayTextBinding.inflate(this, parent, false), onSelect,
                    onItemRemoved, onItemIncremented, onItemNoteChanged, isEditable
                )
                ViewTypes.SPECIAL_DAYS -> ItemHolder.SpecialDaysHolder(
                    SpecialDaysBinding.inflate(this, parent, false),
                    onProductClick, onOptionsClick
                )
                ViewTypes.HOURS_TYPE -> ItemHolder.HoursHolder(
                    HoursTypeBinding.inflate(this, parent, false),
                    onDeliveryTypeChanged, onQuantityChanged, onCheckedChanged, onClearAll
                )
                ViewTypes.HOURS -> ItemHolder.HoursTypeHolder(
                    OrderTabsPagerAdapter.HoursType.inflate(this, parent, false), onWebsiteClick
                )
                ViewTypes.OPEN -> ItemHolder.OpenHolder(
                    OpenBinding.inflate(this, parent, false)
                )
                ViewTypes.PERIOD_BUILDER -> ItemHolder.PeriodBuilderHolder(
                    Period.Builder.inflate(this, parent, false), onWebsiteClick
                )
                else -> throw IllegalStateException("There is no layout to inflate for the review order recycler view")
            }
        }

    // Position must be within the current list; the holder chooses how to render from the raw
    // item.
    fun bind(holder: ItemHolder, position: Int) = getItem(position).let(holder::bind)

}
