/*
 * Builds the pick-store binding from the given fragment's layout inflater on each call.
 */
package com.jaldara.emea.order.revieworder

import common.PickStoreBinding

internal object PickStoreInflater : (PickStoreFragment) -> PickStoreBinding {
    override fun invoke(fragment: PickStoreFragment) = PickStoreBinding.create(fragment.layoutInflater)
}
