/*
 * Colors a category holder's label text by an option's selection state, using the theme color for
 * the selected or the unselected palette attribute.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import o.CustomisationViewHolders.CategoryHolder

internal class OptionColorLambda(
    private val holder: CategoryHolder
) : (CustomisationViewData.ProductOption) -> Unit {
    override operator fun invoke(option: CustomisationViewData.ProductOption) = applyColor(option)

    fun applyColor(option: CustomisationViewData.ProductOption) {
        // run makes the holder the receiver, so both this and binding() refer to it.
        holder.run {
            val context = CategoryHolder.contextOf(this)
            val paletteName = if (option.isSelected) ColorAttrs.palette.selected else ColorAttrs.palette.unselected
            binding().label.setTextColor(ThemeUtils.getThemeColor(context, paletteName))
        }
    }
}
