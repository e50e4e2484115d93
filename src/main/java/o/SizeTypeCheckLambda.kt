/*
 * A singleton predicate that can be passed as a function value. It is true only for the SIZE
 * dropdown kind, and invoke delegates to isSizeType.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal object SizeTypeCheckLambda : (CustomisationViewData.ProductOption.Dropdown.Kind) -> Boolean {
    override operator fun invoke(kind: CustomisationViewData.ProductOption.Dropdown.Kind): Boolean =
        isSizeType(kind)

    fun isSizeType(kind: CustomisationViewData.ProductOption.Dropdown.Kind): Boolean =
        kind == CustomisationViewData.ProductOption.Dropdown.Kind.SIZE
}
