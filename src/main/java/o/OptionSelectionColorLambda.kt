/*
 * Sets the dropdown holder's spinner selected-item color from the theme. It picks the selected or
 * the unselected palette attribute by the option's selection state.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import o.CustomisationViewHolders.DropdownHolder

internal class OptionSelectionColorLambda(
    private val holder: DropdownHolder
) : (CustomisationViewData.ProductOption) -> Unit {
    override operator fun invoke(option: CustomisationViewData.ProductOption) = applyColor(option)

    fun applyColor(option: CustomisationViewData.ProductOption) {
        val context = DropdownHolder.contextOf(holder)
        val colorName = if (option.isSelected) ColorAttrs.palette.selected else ColorAttrs.palette.unselected
        // The color is resolved against the holder's own context, so it follows that context's
        // theme.
        val activeColor = ThemeUtils.getThemeColor(context, colorName)
        holder.binding().spinner.setSelectedItemColor(activeColor)
    }
}
