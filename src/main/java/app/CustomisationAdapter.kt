/*
 * Shows product customisation items in a RecyclerView and picks a holder for each kind of item.
 * Items are diffed by id for identity and by equality for content. getItemViewType maps each item
 * kind to a view type id, and onCreateViewHolder builds the matching holder with the click
 * callback and the enabled flag. bindItem then sends quantity pickers to their own bind call and
 * every other item to the general one. Category items are rejected with an exception.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

class CustomisationAdapter(
    private val onItemClick: (option: CustomisationViewData, position: Int) -> Unit,
    private val enabled: Boolean,
) : BaseListAdapter<CustomisationViewData, RecyclerList.ItemHolder>(object : DiffSupport.ItemComparer<CustomisationViewData>() {
    /**
     * Two items count as the same row when their ids match, so an option whose other fields change
     * is updated in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: CustomisationViewData, newItem: CustomisationViewData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CustomisationViewData, newItem: CustomisationViewData): Boolean {
        // Relies on the item type's equals, so any differing field makes the row rebind.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: CustomisationViewData, newItem: CustomisationViewData): Any? {
        return super.getChangePayload(oldItem, newItem)
    }
}) {
    private var size: String = "Grande"

    fun updateSize(size: String) {
        this.size = size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CustomisationViewData.Header -> R.id.view_type_header
            is CustomisationViewData.ProductOption.Dropdown -> R.id.view_type_dropdown
            is CustomisationViewData.ProductOption.QuantityPicker -> R.id.view_type_quantity_picker
            is CustomisationViewData.Divider -> R.id.view_type_divider
            is CustomisationViewData.ProductOptionCategory -> {
                // Category items must be flattened or filtered out before submitList, because
                // reaching one here throws during layout.
                throw IllegalStateException("Category is not supported in this adapter")
            }
        }
    }

    // enabled is passed to the header, dropdown and quantity picker holders but not to the divider
    // holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomisationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.id.view_type_header -> CustomisationViewHolder.HeaderHolder(
                CustomisationHeaderBinding.inflate(inflater, parent, false),
                enabled
            )

            R.id.view_type_divider -> CustomisationViewHolder.DividerHolder(
                CustomisationDividerBinding.inflate(inflater, parent, false)
            )

            R.id.view_type_dropdown -> CustomisationViewHolder.DropdownHolder(
                CustomisationDropdownBinding.inflate(inflater, parent, false),
                onItemClick,
                enabled = enabled,
            )

            // Quantity pickers get a CategoryHolder, and bindItem depends on this pairing when it
            // casts.
            R.id.view_type_quantity_picker -> CustomisationViewHolder.CategoryHolder(
                CustomisationQuantityPickerBinding.inflate(inflater, parent, false),
                onItemClick,
                enabled,
            )

            else -> throw IllegalStateException("This viewType is not supported.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerList.ItemHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CustomisationViewHolder subtypes.
        bindItem(holder as CustomisationViewHolder, position)
    }

    fun bindItem(holder: CustomisationViewHolder, position: Int) {
        // For example, a QuantityPicker at position 3 is bound through bindQuantity on its
        // CategoryHolder, while a Header, Dropdown or Divider goes through the general bind.
        when (val item = getItem(position)) {
            is CustomisationViewData.ProductOption.QuantityPicker -> {
                (holder as CustomisationViewHolder.CategoryHolder).bindQuantity(item)
            }
            else -> {
                holder.bind(item)
            }
        }
    }

    override fun submitList(list: List<CustomisationViewData>?) {
        var newList = list
        // Submit a copy when the size is unchanged
        if (list != null && list.size == this.currentList.size) {
            // toList builds a new list, so the parent receives a different instance from the
            // caller's even when the caller passes back the same list object.
            newList = list.toList()
        }
        // Each item is logged before submission, while a null list logs nothing and is passed on
        // unchanged.
        list?.forEach {
            AppLogger.Default.log("ProductOptionViewData: $it")
        }
        super.submitList(newList)
    }
}
