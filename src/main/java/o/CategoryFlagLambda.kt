/*
 * Defers reading a category's multi-select flag: each call of invoke asks the captured category
 * again.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal class CategoryFlagLambda(
    private val category: CustomisationViewData.ProductOptionCategory
) : () -> Boolean {
    override operator fun invoke(): Boolean = multiSelect()

    fun multiSelect(): Boolean =
        category.isMultiSelect()
}
