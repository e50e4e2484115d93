/*
 * Handles a newly chosen dropdown index by looking up its option and ignoring a reselection of the
 * current one. It then sends the option's value to one of the holder's optional callbacks, or
 * passes a copy with the new selection and the adapter position to a third.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import o.CustomisationViewHolders.DropdownHolder

class DropdownSelectionLambda internal constructor(
    private val dropdown: CustomisationViewData.ProductOption.Dropdown,
    private val holder: DropdownHolder
) : (Int) -> Unit {
    override operator fun invoke(index: Int) = select(index)

    fun select(index: Int) {
        // An index outside the options list yields null, and error then throws
        // IllegalStateException.
        val newOption = dropdown.options().getOrNull(index)
            ?: error("newOption null")

        if (dropdown.selectedOption() == newOption) return

        val updated = dropdown.copy(selected = newOption)

        // The holder's checks on the dropdown kind decide which callback receives the new selection.
        when {
            DropdownHolder.kindCheck(holder)(dropdown.kind()) -> {
                val cb = DropdownHolder.onSelected(holder)
                cb?.invoke(newOption.value())
            }

            DropdownHolder.secondaryCheck(holder)(dropdown.kind()) -> {
                val cb = DropdownHolder.onOtherSelected(holder)
                cb?.invoke(newOption.value())
            }

            else -> {
                val list = DropdownHolder.onIndexSelected(holder)
                val position = holder.bindingAdapterPosition
                // Only this branch uses the copy, and the position is read when the selection
                // happens.
                list(updated, position)
            }
        }
    }
}
