/*
 * Forwards each observed value to the fragment's handleModifyResult as a ModifyProductResult.
 */
package com.jaldara.emea.order.revieworder

import o.ModifyProductResult
import androidx.lifecycle.Observer as getLayoutInflater

internal class PickStoreModifyObserver(
    private val owner: PickStoreFragment,
) : getLayoutInflater<Any?> {
    /**
     * A null value or one of another type makes the cast throw.
     */
    override fun onChanged(value: Any?) = owner.handleModifyResult(value as ModifyProductResult)
}
