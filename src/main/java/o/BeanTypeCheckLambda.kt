package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

/**
 * One shared stateless object serves every caller; true only for the BEAN kind.
 */
internal object BeanTypeCheckLambda : (CustomisationViewData.ProductOption.Dropdown.Kind) -> Boolean {
    override operator fun invoke(kind: CustomisationViewData.ProductOption.Dropdown.Kind): Boolean =
        isBeanType(kind)

    fun isBeanType(kind: CustomisationViewData.ProductOption.Dropdown.Kind): Boolean =
        kind == CustomisationViewData.ProductOption.Dropdown.Kind.BEAN
}
