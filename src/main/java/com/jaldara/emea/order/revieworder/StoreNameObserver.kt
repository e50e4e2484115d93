/*
 * Copies each changed store name, null included, into the text of onMapResult().state.
 */
package com.jaldara.emea.order.revieworder

import common.ChangeObserver

class StoreNameObserver(private val fragment: ReviewOrderFragment) : ChangeObserver<String> {
    override fun onChanged(value: String?) {
        fragment.onMapResult().state.text = value
    }
}
