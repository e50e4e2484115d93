/*
 * Adapts the fragment's customisation-selected handler to a two-argument function, fetching that
 * handler anew on each call and forwarding the customisation and position unchanged.
 */
package com.jaldara.emea.order.productdetail.presentation

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

class ProductDetailCustomisationLambda(private val fragment: ProductDetailFragment) :
    Function2<CustomisationViewData, Int, Unit> {
    override fun invoke(data: CustomisationViewData, position: Int) {
        fragment.customisationSelectedHandler().invoke(data, position)
    }
}
