/*
 * A singleton predicate that can be passed as a function value. It is true only when a dropdown
 * type equals BEAN, and invoke delegates to isBeanType.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal object BeanTypeCheckLambda : (CustomisationViewData.ProductOption.Dropdown.DropdownType) -> Boolean {
    override operator fun invoke(kind: CustomisationViewData.ProductOption.Dropdown.DropdownType): Boolean =
        isBeanType(kind)

    fun isBeanType(kind: CustomisationViewData.ProductOption.Dropdown.DropdownType): Boolean =
        kind == CustomisationViewData.ProductOption.Dropdown.DropdownType.BEAN
}
