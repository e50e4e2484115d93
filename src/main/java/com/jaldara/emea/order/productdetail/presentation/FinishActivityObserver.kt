/*
 * Finishes the fragment's host activity on each emitted value, and does nothing while the fragment
 * has no activity attached.
 */
package com.jaldara.emea.order.productdetail.presentation

import androidx.lifecycle.Observer

class FinishActivityObserver<T>(private val fragment: ProductDetailFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        fragment.activity?.finish()
    }
}
