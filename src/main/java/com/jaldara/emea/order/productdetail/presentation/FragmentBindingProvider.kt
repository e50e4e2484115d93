/*
 * Binds a fragment's root view to ProductDetailBinding; requireView throws when the fragment has
 * no view yet, so call it only after view creation.
 */
package com.jaldara.emea.order.productdetail.presentation

import androidx.fragment.app.Fragment
import o.ProductDetailBinding
import o.ViewBinder

internal class FragmentBindingProvider : Function1<Fragment, ProductDetailBinding> {
    override fun invoke(p1: Fragment): ProductDetailBinding = getViewBinding(p1)
    fun getViewBinding(fragment: Fragment): ProductDetailBinding {
        return ViewBinder.bind(fragment.requireView()) as ProductDetailBinding
    }
}
