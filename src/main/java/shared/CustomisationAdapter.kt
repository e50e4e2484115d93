/*
 * Turns a list of customisation items into rows of a list view, giving each item kind its own view
 * type and holder. The same view type values link getItemViewType and onCreateViewHolder. Category
 * items bind through a separate call that also passes the id of the selected option. Every
 * submission path except refreshList runs updateHeader first, so header rows show the clear action
 * whenever any option is valid. The callbacks and the isEditable flag are given to the holders
 * when they are created.
 */
package shared

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

class CustomisationAdapter(
        private val onReset: () -> Unit,
        private val onNameChanged: (id: String) -> Unit,
        private val onValueChanged: (id: String) -> Unit,
        private val onCategoryOptionSelected: (category: CustomisationViewData.ProductOptionCategory, optionId: String) -> Unit,
        private val onItemClicked: (CustomisationViewData, Int) -> Unit,
        private val isEditable: Boolean
) : DiffListAdapter<CustomisationViewData, CustomisationViewHolder>(
        object : ListDiffer.ItemComparator<CustomisationViewData>() {
            /**
             * Rows match by id, so an item whose fields change keeps its row and is only rebound.
             */
            override fun areItemsTheSame(oldItem: CustomisationViewData, newItem: CustomisationViewData): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CustomisationViewData, newItem: CustomisationViewData): Boolean = oldItem == newItem
        }
) {
    // A Divider anywhere in the list throws here before any row is created.
    override fun getItemViewType(position: Int): Int = getItem(position).run {
        when (this) {
            is CustomisationViewData.Header -> ViewTypes.Ids.HEADER
            is CustomisationViewData.ProductOption.Dropdown -> ViewTypes.Ids.DROPDOWN
            is CustomisationViewData.ProductOption.QuantityPicker -> ViewTypes.Ids.QUANTITY
            is CustomisationViewData.ProductOptionCategory -> ViewTypes.Ids.CATEGORY
            is CustomisationViewData.Divider ->
                throw IllegalStateException("Divider is not supported in customizations adapter.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomisationViewHolder = LayoutInflater.from(parent.context).run {
        // Each branch must return a holder that can bind the item kinds of its view type, since
        // onBindViewHolder does not check them.
        when (viewType) {
            ViewTypes.Ids.HEADER -> CustomisationViewHolder.ClearHolder(HeaderBinding.inflate(this, parent, false), isEditable, onReset)
            ViewTypes.Ids.CATEGORY -> CustomisationViewHolder.OptionHolder(CategoryBinding.inflate(this, parent, false), onCategoryOptionSelected, isEditable)
            ViewTypes.Ids.DROPDOWN -> CustomisationViewHolder.QuantityHolder(DropdownBinding.inflate(this, parent, false), onItemClicked, onNameChanged, onValueChanged, isEditable)
            ViewTypes.Ids.QUANTITY -> CustomisationViewHolder.CategoryHolder(QuantityPickerBinding.inflate(this, parent, false), onItemClicked, isEditable)
            else -> throw IllegalStateException("This viewType is not supported by customizations adapter.")
        }
    }

    override fun onBindViewHolder(holder: CustomisationViewHolder, position: Int) = holder.run {
        getItem(position).run {
            // Category items skip bind and need an OptionHolder, so the cast depends on CATEGORY
            // creating OptionHolder.
            if (this !is CustomisationViewData.ProductOptionCategory)
                bind(this)
            else with(holder as CustomisationViewHolder.OptionHolder) { bindOption(this@run, this@run.selectedOption().id) }
        }
    }

    override fun submitList(list: List<CustomisationViewData>?) {
        // A list with the same size as the current one is copied into a new list; a list of
        // another size is used as it is, and null stays null.
        val newList = list?.run { if (size == currentList.size) toList() else this }
        super.submitList(newList?.run { updateHeader(this) })
    }

    // For example, a Header followed by a valid Dropdown gives a Header copy with showClear set to
    // true.
    fun updateHeader(list: List<CustomisationViewData>): List<CustomisationViewData> {
        // Headers show the clear action when any option, directly or within a category's sub-categories, is valid.
        val showClear = list.any { item ->
            when (item) {
                is CustomisationViewData.ProductOption -> item.isValid
                is CustomisationViewData.ProductOptionCategory -> item.options.any { list ->
                    list.options.any { option ->
                        option.isValid
                    }
                }
                else -> false
            }
        }
        // Only Header items are replaced, and the order of items is kept.
        return list.map { item ->
            when (item) {
                is CustomisationViewData.Header -> item.copy(showClear = showClear)
                else -> item
            }
        }.toList()
    }

    // Calls the parent submitList directly, so the override's copy step is skipped; a null list
    // submits null.
    fun applyDropdownSelection(list: List<CustomisationViewData>?, newCategoryId: String, newOptionId: String) {
        super.submitList(
                list?.run { selectDropdownOptions(this, newCategoryId, newOptionId) }?.run { updateHeader(this) }
        )
    }

    // The snapshot is taken before the null submission, so the same items come back compared
    // against an empty list rather than against themselves.
    fun refreshList() {
        val items = currentList.toList()
        super.submitList(null)
        super.submitList(items)
    }
}
